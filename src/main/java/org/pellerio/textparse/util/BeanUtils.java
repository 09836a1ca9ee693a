package org.pellerio.textparse.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.logging.Logger;

public class BeanUtils {

    /**
     * Builds the getter name by capitalizing the first letter, so "name" gives getName. An empty
     * property throws. A missing getter returns null, the same as a getter that returns null.
     */
    public static Object getProperty(Object bean, String property) {
        Object value = null;
        String firstChar = property.substring(0, 1).toUpperCase();
        String otherStr = "";
        if (property.length() > 1) {
            otherStr = property.substring(1);
        }
        String methodName = "get" + firstChar + otherStr;

        try {

            Method getterMethod = bean.getClass().getMethod(methodName);
            value = getterMethod.invoke(bean);

            return value;
        } catch (NoSuchMethodException e) { // no getter for this property

            return null;
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    public static String getterMethodName(String property) {

        String firstChar = property.substring(0, 1).toUpperCase();
        String otherStr = "";
        if (property.length() > 1) {
            otherStr = property.substring(1);
        }
        String methodName = "get" + firstChar + otherStr;
        return methodName;

    }

    /**
     * The field must be declared in the bean's own class, and the setter must take exactly its
     * type. Values for String and int fields are converted from their text; a null stays null. A
     * non-numeric int value is rethrown wrapped.
     */
    public static void saveProperty(Object bean, String property, Object value) {
        String firstChar = property.substring(0, 1).toUpperCase();
        String otherStr = "";
        if (property.length() > 1) {
            otherStr = property.substring(1);
        }

        String methodName = "set" + firstChar + otherStr;

        try {

            final Class<?> type = bean.getClass().getDeclaredField(property)
                    .getType();
            Method setterMethod = bean.getClass().getMethod(methodName, type);
            // convert the value to the field's type where needed
            if (type.equals(String.class) && value != null) {
                value = String.valueOf(value);
            }
            if ((type.equals(int.class) || type.equals(Integer.class))
                    && value != null && !(value instanceof Integer)) {
                value = Integer.parseInt(String.valueOf(value));
            }
            setterMethod.invoke(bean, value);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }

    /**
     * The path "a.b" calls getA(), then getB() on its result. A null partway along makes the next
     * step throw, reported with the full path.
     */
    public static Object getMultLevelProperty(Object bean, String mlevelProperties) {
        String[] pArrays = mlevelProperties.split("\\.");
        Object v = bean;
        try {
            for (int i = 0; i < pArrays.length; i++) {
                v = getProperty(v, pArrays[i]);
            }
        } catch (Exception e) {

            throw new RuntimeException("getter " + mlevelProperties + " from "
                    + bean.getClass().getName() + "'s instance failed!", e);
        }
        return v;

    }

    public static void copyPropertiesByGetterSetter(Object srcbean, Object desbean) {
        Method[] methods = srcbean.getClass().getMethods();
        for (Method method : methods) {
            String methodName = method.getName();
            System.out.println(methodName);
            // Every public getter, getClass included, is tried. A null value, or no setter for the
            // value's exact runtime class (the getter's type when primitive), is only logged.
            if (methodName.startsWith("get")) {
                try {
                    Object value = method.invoke(srcbean);
                    Method setmethod = desbean.getClass().getMethod("set" + methodName.substring(3),
                            method.getReturnType().isPrimitive() ? method.getReturnType() : value.getClass());
                    System.out.println(setmethod.getName());
                    setmethod.invoke(desbean, value);
                } catch (Exception ex) {
                    Logger.getLogger(BeanUtils.class.getName()).info(
                            "cannot copy :" + methodName.substring(3));
                }

            }
        }
    }

    /**
     * Writes one CRLF-ended name=value line per declared field. A null is written as the text
     * null.
     */
    public static void saveBean2File(Object bean, String fileName)
            throws FileNotFoundException {
        StringBuffer beanStr = new StringBuffer();
        Field fields[] = bean.getClass().getDeclaredFields();
        for (Field field : fields) {
            String fieldName = field.getName();
            beanStr.append(fieldName);
            beanStr.append("=");
            beanStr.append(getProperty(bean, fieldName));
            beanStr.append("\r\n");
        }
        PrintWriter pr = new PrintWriter(new File(fileName));
        pr.write(beanStr.toString());
        pr.close();

    }

    public static void loadBeanFromFile(Object bean, String fileName)
            throws IOException {
        BufferedReader reader = new BufferedReader(new FileReader(new File(fileName)));
        String inputLine;

        try {
            while ((inputLine = reader.readLine()) != null) {
                // Limit 2 keeps any later '=' in the value. A line without '=' throws. The text
                // null, as saveBean2File writes a null, is read back as null.
                String parrays[] = inputLine.split("=", 2);
                saveProperty(bean, parrays[0], "null".equals(parrays[1]) ? null : parrays[1]);

            }
        } finally {
            reader.close();
        }

    }
}

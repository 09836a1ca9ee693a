/*
 * A test bean with a nullable String name and an Integer age, built either empty for BeanUtils to
 * fill or with both values.
 */
package org.pellerio.textparse.util;

/**
 * Test bean: String and Integer fields with getters and setters.
 */
public class Person {

    private String name;
    /**
     * A boxed Integer, so age can be null after loading and prints as "java.lang.Integer-" plus
     * its value in dumps.
     */
    private Integer age;

    /**
     * The no-argument constructor lets tests create an empty bean for BeanUtils to fill.
     */
    public Person() {
    }

    public Person(String name, Integer age) {
        this.name = name;
        this.age = age;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getAge() {
        return age;
    }

    public void setAge(Integer age) {
        this.age = age;
    }
}

package org.pellerio.textparse.tostring;

/**
 * 判定tostringer子对象是否来自完全相同的调用者,那么可能出现死循环的递归.<br/>
 * x.toString() 可能重新创建一个对象的toStringer对象.并且后期此调用主体对象被释放掉.<br/>
 * 而此对象又是x的成员对象.如:<br/>
 * IPOjo x = new IPOjo();<br/>
 * OPojo o = new OPojo();<br/>
 * x.addO(o);<br/>
 * o.setI(x);<br/>
 * r.addList(x,o);<br/>
 * o.toString() 可能的格式化是: O-r;<p>r.toString()可能的格式化是:R- [r_x,p_x]; <p>x.toString()的格式化是:I-[o]; <p>
 *  o.toString() 死循环了.<br/>
 *  最好的方式是向上寻找是否存在完全相同的调用主体.<br/>
 *
 *
 */
public interface ToStringCaller {

    /**
     * The handle object is compared by equals against the ancestors' handle objects. A null value
     * exempts this caller from the check.
     */
    Object getHandleObject();
}

/*
 * Divides one boxed number by another and returns the quotient boxed as Integer, Long, Float or
 * Double, using Java's numeric promotion. divide(Number, Number) dispatches on v1's runtime class
 * to a private primitive overload. That overload dispatches on v2's class and performs the
 * division. Integer results truncate toward zero, while any float or double operand yields a
 * floating quotient. Unsupported Number subclasses and null operands end in
 * UnsupportedOperationException.
 */
package com.lorradex.operators;

import com.lorradex.annotation.ModuleVersion;
import com.umeng.analytics.pro.AppHelpers;

/**
 * 数学算数除法
 */
@ModuleVersion(value = {0,1,1423,21})
public class NumericDivide {

    /**
     * 除法运算
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者之商
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行除法运算时抛出异常
     */
    private static Object divide(int v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            // Integer division truncates: 7 / 2 gives 3 and -7 / 2 gives -3. A zero divisor throws
            // ArithmeticException here instead of returning a value.
            return v1 / v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 / v2.longValue();
        }
        if(v2 instanceof Float){
            // Float division never throws: 1 / 0f gives Infinity and 0 / 0f gives NaN.
            return v1 / v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 / v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 除法运算
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者之商
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行除法运算时抛出异常
     */
    private static Object divide(long v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            // The int divisor is widened to long, so Long.MIN_VALUE / -1 overflows and returns
            // Long.MIN_VALUE without error.
            return v1 / v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 / v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 / v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 / v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 除法运算
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者之商
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行除法运算时抛出异常
     */
    private static Object divide(float v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 / v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 / v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 / v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 / v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 除法运算
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者之商
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行除法运算时抛出异常
     */
    private static Object divide(double v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            // With a double dividend every branch divides in double, so Double 7.0 over Integer 2
            // returns 3.5.
            return v1 / v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 / v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 / v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 / v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    public static Object divide(Number v1,Number v2){
        if(v1 instanceof Integer || v1 instanceof Short || v1 instanceof Byte){
            // The primitive argument type picks the overload at compile time, so each branch here
            // fixes the left operand's precision before v2 is examined.
            return divide(v1.intValue(),v2);
        }
        if(v1 instanceof Long){
            return divide(v1.longValue(),v2);
        }
        if(v1 instanceof Float){
            return divide(v1.floatValue(),v2);
        }
        if(v1 instanceof Double){
            return divide(v1.doubleValue(),v2);
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v1));
    }
}

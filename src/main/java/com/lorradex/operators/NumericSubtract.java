/*
 * Subtracts one boxed number from another and returns the difference boxed as Integer, Long, Float
 * or Double, following Java's binary numeric promotion. subtract(Number, Number) unboxes v1 by its
 * runtime class and hands the primitive to a private overload. That overload unboxes v2 the same
 * way and subtracts. The result's class is the wider of the two operand types. Unsupported Number
 * subclasses and null operands raise UnsupportedOperationException.
 */
package com.lorradex.operators;

import com.lorradex.annotation.ModuleVersion;
import com.umeng.analytics.pro.AppHelpers;

/**
 * 数学减法
 */
@ModuleVersion(value = {0,1,1423,38})
public class NumericSubtract {


    /**
     * 减法
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者之差
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行减法运算时抛出异常
     */
    private static Object subtract(int v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            // int subtraction wraps: Integer.MIN_VALUE - 1 returns Integer.MAX_VALUE.
            return v1 - v2.intValue();
        }
        if(v2 instanceof Long){
            // Promoting to long keeps the exact result: Integer 3 minus Long 5 returns Long -2.
            return v1 - v2.longValue();
        }
        if(v2 instanceof Float){
            // Mixing int and float yields a Float: 3 - 5.5f returns -2.5f.
            return v1 - v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 - v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 减法
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者之差
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行减法运算时抛出异常
     */
    private static Object subtract(long v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 - v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 - v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 - v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 - v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 减法
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者之差
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行减法运算时抛出异常
     */
    private static Object subtract(float v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 - v2.intValue();
        }
        if(v2 instanceof Long){
            // A large long loses precision when it is converted to float before subtracting.
            return v1 - v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 - v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 - v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 减法
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者之差
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行减法运算时抛出异常
     */
    private static Object subtract(double v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 - v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 - v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 - v2.floatValue();
        }
        if(v2 instanceof Double){
            // Infinity minus Infinity gives NaN.
            return v1 - v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    public static Object subtract(Number v1,Number v2){
        if(v1 instanceof Integer || v1 instanceof Short || v1 instanceof Byte){
            // Short and Byte are widened to int, so Byte 1 minus Byte 2 returns Integer -1 rather
            // than a byte.
            return subtract(v1.intValue(),v2);
        }
        if(v1 instanceof Long){
            return subtract(v1.longValue(),v2);
        }
        if(v1 instanceof Float){
            return subtract(v1.floatValue(),v2);
        }
        if(v1 instanceof Double){
            return subtract(v1.doubleValue(),v2);
        }
        // Only v1's class is checked at this level; v2 is validated by whichever private overload
        // is called.
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v1));
    }
}

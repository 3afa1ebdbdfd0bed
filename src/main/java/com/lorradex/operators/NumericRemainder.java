/*
 * Computes the remainder of dividing one boxed number by another with Java's % operator, boxing
 * the result as Integer, Long, Float or Double. remainder(Number, Number) unboxes v1 by runtime
 * class and calls a private primitive overload. That overload unboxes v2 by class and applies %
 * after numeric promotion. The result takes the sign of the dividend, and floating operands give
 * fractional remainders. Unsupported Number subclasses and null operands raise
 * UnsupportedOperationException.
 */
package com.lorradex.operators;

import com.lorradex.annotation.ModuleVersion;
import com.umeng.analytics.pro.AppHelpers;

/**
 * 数学取余
 */
@ModuleVersion(value = {0,1,1423,102})
public class NumericRemainder {

    /**
     * 取余
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 取余结果
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行取余时抛出异常
     */
    private static Object remainder(int v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            // The sign follows v1: -7 % 3 is -1 and 7 % -3 is 1. A zero divisor throws
            // ArithmeticException.
            return v1 % v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 % v2.longValue();
        }
        if(v2 instanceof Float){
            // A floating remainder by zero returns NaN instead of throwing.
            return v1 % v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 % v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 取余
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 取余结果
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行取余时抛出异常
     */
    private static Object remainder(long v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 % v2.intValue();
        }
        if(v2 instanceof Long){
            // Long.MIN_VALUE % -1 returns 0 without overflow.
            return v1 % v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 % v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 % v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 取余
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 取余结果
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行取余时抛出异常
     */
    private static Object remainder(float v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 % v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 % v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 % v2.floatValue();
        }
        if(v2 instanceof Double){
            // The float is promoted to double, so Float 5.5f % Double 2.0 returns Double 1.5.
            return v1 % v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 取余
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 取余结果
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行取余时抛出异常
     */
    private static Object remainder(double v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 % v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 % v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 % v2.floatValue();
        }
        if(v2 instanceof Double){
            // A finite v1 with an infinite divisor returns v1 unchanged, for example 3.0 %
            // Infinity is 3.0.
            return v1 % v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    public static Object remainder(Number v1,Number v2){
        if(v1 instanceof Integer || v1 instanceof Short || v1 instanceof Byte){
            // The primitive passed here chooses the private overload at compile time, fixing the
            // left operand's type before v2 is examined.
            return remainder(v1.intValue(),v2);
        }
        if(v1 instanceof Long){
            return remainder(v1.longValue(),v2);
        }
        if(v1 instanceof Float){
            return remainder(v1.floatValue(),v2);
        }
        if(v1 instanceof Double){
            return remainder(v1.doubleValue(),v2);
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v1));
    }
}

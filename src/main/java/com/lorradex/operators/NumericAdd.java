/*
 * Adds two boxed numbers and returns the sum boxed as Integer, Long, Float or Double, following
 * Java's binary numeric promotion. The public add(Number, Number) unboxes v1 by its runtime class
 * and hands the primitive to a private overload. That overload tests v2's runtime class and
 * performs the primitive addition. Short and Byte are widened to int on both sides, so two Shorts
 * yield an Integer. Any other Number subclass, or a null operand, ends in an
 * UnsupportedOperationException whose message is built through the helper's concatValue.
 */
package com.lorradex.operators;

import com.lorradex.annotation.ModuleVersion;
import com.umeng.analytics.pro.AppHelpers;

/**
 * 数学算数加法
 */
@ModuleVersion(value = {0,1,1423,133})
public class NumericAdd {

    /**
     * 加法运算
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者之和
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行加法运算时抛出异常
     */
    private static Object add(int v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            // int plus int wraps on overflow rather than widening: Integer.MAX_VALUE + 1 yields
            // Integer.MIN_VALUE.
            return v1 + v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 + v2.longValue();
        }
        if(v2 instanceof Float){
            // An int added to a float is computed in float, so large ints can round: 16777217 + 0f
            // gives 16777216.0f.
            return v1 + v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 + v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 加法运算
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者之和
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行加法运算时抛出异常
     */
    private static Object add(long v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            // A long operand promotes an int v2 to long, so Long 3 plus Integer 2 returns Long 5.
            return v1 + v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 + v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 + v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 + v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 加法运算
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者之和
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行加法运算时抛出异常
     */
    private static Object add(float v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 + v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 + v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 + v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 + v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 加法运算
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者之和
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行加法运算时抛出异常
     */
    private static Object add(double v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            // Once v1 is a double, every branch returns a Double whatever v2's class is.
            return v1 + v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 + v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 + v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 + v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 加法计算,返回Number
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 计算结果
     * @throws UnsupportedOperationException 当第1个参数的类型无法进行加法运算时抛出异常
     */
    public static Object add(Number v1,Number v2){
        // Short and Byte share the int path because intValue() widens them losslessly. Each boxed
        // class matches exactly one test, so the order of the tests does not change the result.
        if(v1 instanceof Integer || v1 instanceof Short || v1 instanceof Byte){
            return add(v1.intValue(),v2);
        }
        if(v1 instanceof Long){
            return add(v1.longValue(),v2);
        }
        if(v1 instanceof Float){
            return add(v1.floatValue(),v2);
        }
        if(v1 instanceof Double){
            return add(v1.doubleValue(),v2);
        }
        // Reached for BigDecimal, BigInteger, atomic counters or any other Number subclass, and
        // for a null v1; v2 is not inspected at this point.
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v1));
    }
}

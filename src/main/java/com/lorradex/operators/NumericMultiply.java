/*
 * Multiplies two boxed numbers and returns the product boxed as Integer, Long, Float or Double,
 * following Java's binary numeric promotion. multiply(Number, Number) unboxes v1 by its runtime
 * class and calls the matching private primitive overload. That overload unboxes v2 the same way
 * and multiplies. The wider of the two operand types sets the result's class: Integer 2 times
 * Float 1.5f returns Float 3.0. Unsupported Number subclasses and null operands raise
 * UnsupportedOperationException.
 */
package com.lorradex.operators;

import com.lorradex.annotation.ModuleVersion;
import com.umeng.analytics.pro.AppHelpers;

/**
 * 数学算数乘法
 */
@ModuleVersion(value = {0,1,1423,23})
public class NumericMultiply {

    /**
     * 乘法
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者之积
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行相乘运算时抛出异常
     */
    private static Object multiply(int v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            // int products wrap silently: 65536 * 65536 returns Integer 0, since 2^32 does not fit
            // in 32 bits.
            return v1 * v2.intValue();
        }
        if(v2 instanceof Long){
            // Widening to long first avoids that wrap: Integer 65536 times Long 65536 returns Long
            // 4294967296.
            return v1 * v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 * v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 * v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 乘法
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者之积
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行相乘运算时抛出异常
     */
    private static Object multiply(long v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 * v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 * v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 * v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 * v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 乘法
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者之积
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行相乘运算时抛出异常
     */
    private static Object multiply(float v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 * v2.intValue();
        }
        if(v2 instanceof Long){
            // Float multiplication overflows to Infinity instead of wrapping or throwing.
            return v1 * v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 * v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 * v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 乘法
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者之积
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行相乘运算时抛出异常
     */
    private static Object multiply(double v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 * v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 * v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 * v2.floatValue();
        }
        if(v2 instanceof Double){
            // Infinity times zero yields NaN rather than an exception.
            return v1 * v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 乘法运算运算
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 乘法结果
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行相乘运算时抛出异常
     */
    public static Object multiply(Number v1,Number v2){
        if(v1 instanceof Integer || v1 instanceof Short || v1 instanceof Byte){
            // Short and Byte join the int path, so Short 300 times Short 300 returns Integer 90000
            // without short overflow.
            return multiply(v1.intValue(),v2);
        }
        if(v1 instanceof Long){
            return multiply(v1.longValue(),v2);
        }
        if(v1 instanceof Float){
            return multiply(v1.floatValue(),v2);
        }
        if(v1 instanceof Double){
            return multiply(v1.doubleValue(),v2);
        }
        // Only v1 is checked here; an unsupported v2 is rejected inside the private overload, with
        // v2 passed to the message helper.
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v1));
    }
}

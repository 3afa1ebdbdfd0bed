/*
 * Tests two boxed numbers for numeric equality with the primitive == operator, so values of
 * different classes can compare equal. equalTo(Number, Number) unboxes v1 by its runtime class
 * into a private overload. That overload unboxes v2 the same way and compares after binary numeric
 * promotion. Unlike Integer.equals, Integer 3 and Long 3 compare true here. Other Number
 * subclasses and null operands raise UnsupportedOperationException.
 */
package com.lorradex.operators;

import com.lorradex.annotation.ModuleVersion;
import com.umeng.analytics.pro.AppHelpers;

/**
 * 数学相等
 */
@ModuleVersion(value = {0,1,1423,26})
public class NumericEquals {

    /**
     * 相等
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者是否相等
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行相等运算时抛出异常
     */
    private static boolean equalTo(int v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 == v2.intValue();
        }
        if(v2 instanceof Long){
            // The int is widened to long before comparing, so Integer -1 equals Long -1.
            return v1 == v2.longValue();
        }
        if(v2 instanceof Float){
            // Comparison happens in float, so precision loss can make distinct values equal:
            // 16777217 == 16777216f is true.
            return v1 == v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 == v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 相等
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者是否相等
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行相等运算时抛出异常
     */
    private static boolean equalTo(long v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 == v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 == v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 == v2.floatValue();
        }
        if(v2 instanceof Double){
            // Any NaN operand makes == false, even Double.NaN compared with itself.
            return v1 == v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 相等
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者是否相等
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行相等运算时抛出异常
     */
    private static boolean equalTo(float v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 == v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 == v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 == v2.floatValue();
        }
        if(v2 instanceof Double){
            // A float widened to double keeps its binary rounding, so Float 0.1f against Double
            // 0.1 is false.
            return v1 == v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 相等
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 两者是否相等
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行相等运算时抛出异常
     */
    private static boolean equalTo(double v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 == v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 == v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 == v2.floatValue();
        }
        if(v2 instanceof Double){
            // Positive and negative zero compare equal here, since 0.0 == -0.0 is true, unlike
            // Double.equals.
            return v1 == v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    public static boolean equalTo(Number v1,Number v2){
        if(v1 instanceof Integer || v1 instanceof Short || v1 instanceof Byte){
            return equalTo(v1.intValue(),v2);
        }
        if(v1 instanceof Long){
            return equalTo(v1.longValue(),v2);
        }
        if(v1 instanceof Float){
            return equalTo(v1.floatValue(),v2);
        }
        if(v1 instanceof Double){
            return equalTo(v1.doubleValue(),v2);
        }
        // Only v1's class is checked at this level; an unsupported v2 is reported by the private
        // overload instead.
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v1));
    }
}

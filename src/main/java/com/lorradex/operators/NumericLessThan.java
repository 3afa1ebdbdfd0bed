/*
 * Decides whether a value is strictly less than a boxed number and returns a boxed Boolean typed
 * as Object. lessThan(Object, Number) is the entry point: numeric v1 values are unboxed by runtime
 * class, and a String v1 goes through Double.parseDouble. The resulting primitive selects a
 * private overload, which inspects v2's class and applies < after numeric promotion. Any type that
 * matches no branch, at either level, raises UnsupportedOperationException.
 */
package com.lorradex.operators;

import com.lorradex.annotation.ModuleVersion;
import com.umeng.analytics.pro.AppHelpers;

/**
 * 数学小于关系运算符
 */
@ModuleVersion(value = {0,1,1423,47})
public class NumericLessThan {

    /**
     * 小于判断
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 判断结果
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行比较时抛出异常
     */
    private static Object lessThan(int v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            // Both sides stay int, so Short 3 < Byte 4 is true with no precision loss.
            return v1 < v2.intValue();
        }
        if(v2 instanceof Long){
            // Comparing in long keeps full precision: Integer 5 < Long 6 is true.
            return v1 < v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 < v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 < v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 小于判断
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 判断结果
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行比较时抛出异常
     */
    private static Object lessThan(long v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 < v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 < v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 < v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 < v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 小于判断
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 判断结果
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行比较时抛出异常
     */
    private static Object lessThan(float v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 < v2.intValue();
        }
        if(v2 instanceof Long){
            // The long is converted to float first, so very large longs may round to v2's value
            // and compare equal, making < false.
            return v1 < v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 < v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 < v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 小于判断
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 判断结果
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行比较时抛出异常
     */
    private static Object lessThan(double v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 < v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 < v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 < v2.floatValue();
        }
        if(v2 instanceof Double){
            // A NaN on either side returns false.
            return v1 < v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    public static Object lessThan(Object v1,Number v2){
        if(v1 instanceof Integer || v1 instanceof Short || v1 instanceof Byte){
            // intValue() widens Short and Byte to int, so all three small integer classes share
            // the int overload.
            return lessThan(((Number)v1).intValue(),v2);
        }
        if(v1 instanceof Long){
            return lessThan(((Long)v1).longValue(),v2);
        }
        if(v1 instanceof Float){
            return lessThan(((Float)v1).floatValue(),v2);
        }
        if(v1 instanceof Double){
            // Values of Number subclasses not listed above, such as BigDecimal, fall past the
            // String test to the final throw.
            return lessThan(((Double)v1).doubleValue(),v2);
        }
        // A String v1 is parsed as a double and compared through the double overload. For example,
        // "2.5" < 3 is true.
        if(v1 instanceof String){
            try {
                // Double.parseDouble accepts surrounding whitespace, "NaN" and "Infinity". A NaN
                // parse compares false.
                return lessThan(Double.parseDouble(((String)v1)), v2);
            }catch (NumberFormatException e){
                // Only NumberFormatException is caught. Its message and cause are discarded and
                // replaced by v1's class name joined directly to the fixed text.
                throw new UnsupportedOperationException((v1.getClass().getName()).concat("This type of addition operation is not supported"));
            }
        }
        // A null v1 fails every instanceof test and then makes getClass() throw
        // NullPointerException.
        throw new UnsupportedOperationException((v1.getClass().getName()).concat("This type of addition operation is not supported"));
    }
}

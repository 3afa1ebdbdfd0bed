/*
 * Decides whether a value is strictly greater than a boxed number and returns the answer as a
 * boxed Boolean typed Object. The public greaterThan accepts Object for v1: Integer, Short, Byte,
 * Long, Float and Double are unboxed, and a String is parsed as a double. Each result goes to a
 * private primitive overload, which dispatches on v2's class and applies >. Other v1 types,
 * unparsable strings and unsupported v2 classes raise UnsupportedOperationException.
 */
package com.lorradex.operators;

import com.lorradex.annotation.ModuleVersion;
import com.umeng.analytics.pro.AppHelpers;

/**
 * 数学大于关系运算符
 */
@ModuleVersion(value = {0,1,1423,32})
public class NumericGreaterThan {


    /**
     * 大于判断
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 判断结果
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行比较时抛出异常
     */
    private static Object greaterThan(int v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 > v2.intValue();
        }
        if(v2 instanceof Long){
            // The int is promoted to long, so Integer 5 > Long 4 is true.
            return v1 > v2.longValue();
        }
        if(v2 instanceof Float){
            // In float, 16777217 > 16777216f is false because the int rounds to the same float.
            return v1 > v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 > v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 大于判断
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 判断结果
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行比较时抛出异常
     */
    private static Object greaterThan(long v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 > v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 > v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 > v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 > v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 大于判断
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 判断结果
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行比较时抛出异常
     */
    private static Object greaterThan(float v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 > v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 > v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 > v2.floatValue();
        }
        if(v2 instanceof Double){
            // Any comparison involving NaN returns false, so NaN is neither greater nor less than
            // any value.
            return v1 > v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    /**
     * 大于判断
     * @param v1 参与运算的值
     * @param v2 第2个参与运算的值
     * @return 判断结果
     * @throws UnsupportedOperationException 当第2个参数的类型无法进行比较时抛出异常
     */
    private static Object greaterThan(double v1, Number v2){
        if(v2 instanceof Integer || v2 instanceof Short || v2 instanceof Byte){
            return v1 > v2.intValue();
        }
        if(v2 instanceof Long){
            return v1 > v2.longValue();
        }
        if(v2 instanceof Float){
            return v1 > v2.floatValue();
        }
        if(v2 instanceof Double){
            return v1 > v2.doubleValue();
        }
        throw new UnsupportedOperationException(AppHelpers.concatValue("This type of addition operation is not supported",v2));
    }

    public static Object greaterThan(Object v1,Number v2){
        if(v1 instanceof Integer || v1 instanceof Short || v1 instanceof Byte){
            // Casting to Number covers all three classes matched above, and intValue() widens
            // Short and Byte.
            return greaterThan(((Number)v1).intValue(),v2);
        }
        if(v1 instanceof Long){
            return greaterThan(((Long)v1).longValue(),v2);
        }
        if(v1 instanceof Float){
            return greaterThan(((Float)v1).floatValue(),v2);
        }
        if(v1 instanceof Double){
            return greaterThan(((Double)v1).doubleValue(),v2);
        }
        // The text is parsed at double precision.
        if(v1 instanceof String){
            try {
                // Example: "3" against Integer 2 parses to 3.0 and returns true, while "abc"
                // throws NumberFormatException.
                return greaterThan(Double.parseDouble(((String)v1)), v2);
            }catch (NumberFormatException e){
                // The parse failure is replaced, not wrapped: the message is v1's class name,
                // java.lang.String, followed directly by the fixed text, and the original
                // exception is dropped.
                throw new UnsupportedOperationException((v1.getClass().getName()).concat("This type of addition operation is not supported"));
            }
        }
        // A null v1 matches no branch, and v1.getClass() here then throws NullPointerException
        // instead.
        throw new UnsupportedOperationException((v1.getClass().getName()).concat("This type of addition operation is not supported"));
    }
}

/*
 * Static helpers, most of which feed the key-mapping packet. The newKeyView methods create key
 * views centred on a given point, and buildKeyViewPacket turns a list of them into a byte array
 * with a header, 10-byte key records and a two-byte checksum in front. Other helpers read a long
 * text file of hex lines after a fixed skip, load drawables with an AppCompat fallback, close
 * resources while keeping the first failure, and drain an RxJava queue against a requested count.
 * The only shared state is the static drawable flag.
 */
package app.reflect;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.datainit.ShootingPlusAdvancedKeyView;
import com.qx.shootingplus.entities.NormalKey;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicLong;

import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;
import app.collections.KeyMapUtils;

/**
 * Static helpers for appending to a builder, closing resources, loading drawables, reading hex
 * line files, building key views, draining a queue and assembling the key-mapping packet.
 */
public abstract class KeyViewPacketBuilder {

    /**
     * Shared by every thread and volatile. The only write in this class is loadDrawable setting it
     * to false, and nothing here sets it back to true.
     */
    public static volatile boolean useAppCompatDrawables = true;

    /**
     * Appends obj through the converter if one is given. Otherwise null and CharSequence are
     * appended directly, a Character as a char, and anything else through String.valueOf.
     */
    public static void appendElement(StringBuilder stringBuilder, Object obj, kotlin.jvm.functions.Function1 toCharSequenceFunction) throws IOException {
        if (toCharSequenceFunction != null) {
            // The converter's result is cast to CharSequence, so a converter that returns anything
            // else throws ClassCastException.
            stringBuilder.append((CharSequence) toCharSequenceFunction.invoke(obj));
        } else if (obj == null || (obj instanceof CharSequence)) {
            // StringBuilder appends a null CharSequence as the four characters null.
            stringBuilder.append((CharSequence) obj);
        } else if (obj instanceof Character) {
            stringBuilder.append(((Character) obj).charValue());
        } else {
            stringBuilder.append((CharSequence) String.valueOf(obj));
        }
    }

    /**
     * Closes closeable. If it was closing because of cause, a close failure is attached to cause
     * through addSuppressed rather than replacing it. Without a cause, a close failure is rethrown
     * unchecked.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        // The outer catch covers the no-cause path: a checked IOException from close is rethrown
        // through sneakyThrow without being wrapped.
        try {
            if (closeable != null) {
                if (cause == null) {
                    closeable.close();
                } else {
                    try {
                        closeable.close();
                    } catch (Throwable closeException) {
                        // Attached as suppressed so the original cause stays the exception the
                        // caller sees.
                        kotlin.ExceptionsKt.addSuppressed(cause, closeException);
                    }
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws by itself; the throw keyword here only tells the compiler that
            // control does not fall through.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Only the upper bound is checked. Negative values and toIndex above size are the caller's
     * concern.
     */
    public static final void checkToIndex(int toIndex, int size) {
        // For example, toIndex 5 with size 5 passes, while toIndex 6 with size 5 throws.
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /**
     * Returns the index-1 view whose key code and property match keyView. If there is none,
     * keyView itself is returned.
     */
    public static ShootingPlusAdvancedKeyView findSecondaryKey(ArrayList<ShootingPlusAdvancedKeyView> keyList, ShootingPlusAdvancedKeyView keyView) {
        // Starting from keyView means the caller always gets a non-null view back.
        ShootingPlusAdvancedKeyView result = keyView;
        for (int i = 0; i < keyList.size(); i++) {
            // The first match in list order wins. keyView can match itself only if its own index
            // is 1.
            if (keyList.get(i).getKeyCode() == keyView.getKeyCode() && keyList.get(i).getProperty() == keyView.getProperty() && keyList.get(i).getIndex() == 1) {
                return keyList.get(i);
            }
        }
        return result;
    }

    /**
     * Loads a drawable through AppCompat while the static flag allows it. After a
     * NoClassDefFoundError the flag stays off for the whole process, and ResourcesCompat is used
     * from then on.
     */
    public static Drawable loadDrawable(Context appContext, Context baseContext, int id,
                             Resources.Theme theme) {
        try {
            // When the flag is false the try body does nothing and control falls through to the
            // ResourcesCompat lookup below.
            if (useAppCompatDrawables) {
                return appCompatDrawable(baseContext, id, theme);
            }
        } catch (NoClassDefFoundError e) {
            // The error is swallowed after the flag is cleared, so this call still returns a
            // drawable through ResourcesCompat.
            useAppCompatDrawables = false;
        } catch (IllegalStateException e) {
            // An IllegalStateException is rethrown only when both contexts share a package. For
            // another package's context, ContextCompat is used without the theme.
            if (appContext.getPackageName().equals(baseContext.getPackageName())) {
                throw e;
            }
            return ContextCompat.getDrawable(baseContext, id);
        } catch (Resources.NotFoundException ignored) {}

        // A null theme falls back to the base context's own theme for the ResourcesCompat lookup.
        if (theme == null)
            theme = baseContext.getTheme();
        // A NotFoundException from the AppCompat path also lands here, so the lookup is retried
        // through ResourcesCompat, which throws NotFoundException itself if the id is still not
        // found.
        return ResourcesCompat.getDrawable(
                baseContext.getResources(), id, theme);
    }

    /**
     * Reads byteCount hex lines after the fixed 24576-line skip and decodes them. Returns null
     * when the file is missing, ends too early or fails to read, or when the decoded length
     * differs from byteCount.
     */
    public static byte[] readNormalPartData(long byteCount, String filePath) {
        File file = new File(filePath);
        if(!file.exists()) {
            // A missing file is logged and returns null before any stream is opened.
            Log.e("my_tag","getNormalPartData()-->文件不存在!");
            return null;
        } else {

            FileInputStream fileInputStream = null;
            BufferedReader bufferedReader = null;
            byte[] resultData = null;

            try {
                // The reader wraps this stream, and both are closed in finally whatever happens
                // while reading.
                fileInputStream = new FileInputStream(file);
                bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                StringBuilder sb = new StringBuilder();
                String strLine;
                // 跳过前n行
                for (int i = 0; i < 24576; i++) {
                    // The lines are discarded without being checked. On a shorter file readLine
                    // simply returns null each time, and the loop below then reads nothing.
                    bufferedReader.readLine();
                }
                long dataCount = 0;
                // 文件提前结束时不生成数据
                while ((strLine = bufferedReader.readLine()) != null) {
                    dataCount ++;
                    sb.append(strLine);

                    // Decoding happens only once exactly byteCount lines have been joined, so a
                    // byteCount of zero or less always yields null.
                    if(dataCount == byteCount) {
                        // Decoded once, after which the loop is left and the rest of the file is
                        // never read.
                        resultData = DeviceUtils.hexToBytes(sb.toString());
                        break;
                    }
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                // Any failure, including one thrown by hexToBytes, is printed and leaves
                // resultData null, so the method returns null.
                e.printStackTrace();
            } finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // For example, three lines of four hex characters each decode to six bytes, and for
            // byteCount 3 that returns null.
            if(resultData == null || resultData.length != byteCount) {
                return null;
            } else {
                return resultData;
            }
        }
    }

    /**
     * Scans the hex lines after the skip for either of two 6-line markers. It then decodes the
     * 3-byte length that follows. Returns -1 if the file is missing and 0 if nothing is found.
     */
    public static long readNormalPartLength(String filePath) {
        long result = 0;
        File file = new File(filePath);
        if(!file.exists()) {
            // -1 keeps a missing file apart from 0, which is returned when the file exists but no
            // length is found.
            Log.e("my_tag","getNormalPartLength()-->文件不存在!");
            return -1;
        } else {

            FileInputStream fileInputStream = null;
            BufferedReader bufferedReader = null;
            // 0 while still searching. Once a marker completes, it holds the first line number
            // from which length lines are collected.
            long tempValue = 0;

            try {
                fileInputStream = new FileInputStream(file);
                bufferedReader = new BufferedReader(new InputStreamReader(fileInputStream));
                String strLine;
                StringBuilder sb1 = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();
                StringBuilder sb3 = new StringBuilder();
                // 跳过前n行
                for (int i = 0; i < 24576; i++) {
                    bufferedReader.readLine();
                }
                // Each counter is both the number of marker lines matched in a row so far and the
                // index of the entry the next line must contain.
                int matchFrom1 = 0;
                int matchDown1 = 0;
                // Counts lines after the skip, starting at 1 for the first line read.
                long lineflag = 0;
                // The two markers differ only in their third, fifth and sixth entries, and each
                // entry is tested against one line.
                String[] from1 = new String[]{
                        "aa", "55",
                        "09", "00",
                        "60", "43"
                };
                String[] down1 = new String[]{
                        "aa", "55",
                        "03", "00",
                        "47", "4b"
                };
                while ((strLine = bufferedReader.readLine()) != null) {
                    lineflag ++ ;
                    // Once tempValue is set, neither marker scan runs again, and later lines only
                    // feed the length collection.
                    if(tempValue == 0) {
                        // contains() is used, not equals(), so a line only has to include the
                        // marker text. A mismatch resets progress without rechecking the current
                        // line as a new start.
                        if (strLine.contains(from1[matchFrom1])) {
                            matchFrom1 ++;
                            sb1.append(strLine);
                            if(matchFrom1 == from1.length) {
                                // 匹配结束后第7行开始为长度数据
                                tempValue = lineflag + 7;
                            }
                        } else {
                            matchFrom1 = 0;
                            sb1.setLength(0);
                        }
                    }

                    // Runs only while no marker has matched. Once the first marker sets tempValue,
                    // this second scan stops.
                    if(tempValue == 0) {
                        // Both scans test the same line independently. If the first marker
                        // completes on this line, the second scan is skipped for it.
                        if (strLine.contains(down1[matchDown1])) {
                            matchDown1 ++;
                            sb2.append(strLine);
                            if(matchDown1 == down1.length) {
                                // 匹配结束后下一行开始为长度数据
                                tempValue = lineflag + 1;
                            }
                        } else {
                            matchDown1 = 0;
                            sb2.setLength(0);
                        }
                    }

                    // Checked on every line, including the one that completed a marker. Both
                    // offsets are at least one, so that line itself is never collected.
                    if(tempValue > 0 && lineflag >= tempValue) {
                        sb3.append(strLine);
                        // Six hex characters are three bytes. This assumes one byte per line, so
                        // lines of another length can overshoot 6 and never trigger the decode.
                        if(sb3.length() == 3 * 2) {
                            result = DeviceUtils.bytesToLongSafe(DeviceUtils.hexToBytes(sb3.toString()));
                            Log.i("my_tag","找到连续行模式    "+sb3.toString()+"   tempValue = "+result);
                            break;
                        }
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fileInputStream != null) {
                        fileInputStream.close();
                    }
                    if (bufferedReader != null) {
                        bufferedReader.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // Returns 0 when no marker completes, when the file ends before six characters are
            // gathered, or when reading fails before the decode.
            return result;
        }
    }

    /**
     * Builds the fixed "center" view with code 242 and property 12. The view is positioned so that
     * (x, y) is its centre.
     */
    public static ShootingPlusAdvancedKeyView newCenterKeyView(Context context,int x,int y,int keyUp,int keyDown,int keyLeft,int keyRight,int radius) {
        ShootingPlusAdvancedKeyView keyView = new ShootingPlusAdvancedKeyView(context);
        keyView.setName("center");
        keyView.setKeyCode(242);
        keyView.setProperty((byte) 12);
        keyView.setX1(x);
        keyView.setY1(y);
        keyView.setUp_key_code(keyUp);
        keyView.setDown_key_code(keyDown);
        keyView.setLeft_key_code(keyLeft);
        keyView.setRight_key_code(keyRight);
        keyView.setRadius(radius);
        keyView.setIndex(0);

        keyView.setup("center",(byte) 12,0);
        // With x 500, y 300 and a width of 80, the half is 40 and the top-left corner lands at
        // (460, 260). Odd widths have their half rounded down.
        int viewWidth = keyView.getViewWidth() ;
        // y uses viewWidth as well, so the view is taken to be square.
        keyView.setX(x - viewWidth / 2);
        keyView.setY(y - viewWidth / 2);

        return keyView;

    }

    /**
     * Builds a plain key view from its name, property, code and index. It is centred on (x, y) the
     * same way as the centre view: X1 and Y1 keep the centre point, while setX and setY take the
     * top-left corner.
     */
    public static ShootingPlusAdvancedKeyView newKeyView(Context context,String keyName,byte property,int keyCode,int x,int y,int index) {
        ShootingPlusAdvancedKeyView keyView = new ShootingPlusAdvancedKeyView(context);
        keyView.setName(keyName);
        keyView.setKeyCode(keyCode);
        keyView.setProperty(property);
        keyView.setX1(x);
        keyView.setY1(y);
        keyView.setIndex(index);

        // The width is read only after setup, and the position is derived from it, so this order
        // of calls is kept.
        keyView.setup(keyName,property,index);
        int viewWidth = keyView.getViewWidth() ;
        keyView.setX(x - viewWidth / 2);
        keyView.setY(y - viewWidth / 2);

        return keyView;

    }

    /**
     * Builds the mouse view with the fixed name mouse and code 254. The length argument is stored
     * as the delay time, which buildKeyViewPacket later packs together with the type into one
     * record byte.
     */
    public static ShootingPlusAdvancedKeyView newMouseKeyView(Context context,byte property,int type,int x,int y,int speed,int radius,int length) {
        ShootingPlusAdvancedKeyView keyView = new ShootingPlusAdvancedKeyView(context);
        keyView.setName("mouse");
        keyView.setKeyCode(254);
        keyView.setProperty(property);
        keyView.setType(type);
        keyView.setX1(x);
        keyView.setY1(y);
        keyView.setSpeed(speed);
        keyView.setRadius(radius);
        keyView.setDelayTime(length);
        keyView.setIndex(0);

        keyView.setup("mouse",property,0);
        int viewWidth = keyView.getViewWidth() ;
        keyView.setX(x - viewWidth / 2);
        keyView.setY(y - viewWidth / 2);

        return keyView;

    }

    // Wrap context with the given theme
    public static Drawable appCompatDrawable(Context context, int id, Resources.Theme theme) {
        Context c = context;
        // With a theme, a fresh wrapper gets that theme and its configuration. With a null theme
        // the drawable is resolved against the context as given.
        if (theme != null) {
            ContextThemeWrapper wrapper = new ContextThemeWrapper(context, theme);
            wrapper.applyOverrideConfiguration(theme.getResources().getConfiguration());
            c = wrapper;
        }
        return AppCompatResources.getDrawable(c, id);
    }

    /**
     * Drains queue to s while honouring the count in state. The sign bit of requested and state is
     * a flag that is carried through; only the low 63 bits count requests. Returns true once the
     * stream is finished or cancelled, or false once the outstanding count drops to zero.
     */
    public static boolean postCompleteDrain(long requested, org.reactivestreams.Subscriber s, ArrayDeque queue, AtomicLong state, io.reactivex.rxjava3.functions.BooleanSupplier isCancelled) {
        // Keeps only the sign bit of requested, so emitted starts at a count of zero while keeping
        // the same flag as requested.
        long emitted = Long.MIN_VALUE & requested;

        // Each pass either emits one item or, at the request boundary, checks for completion and
        // new demand. Example: requested 0x8000000000000003 starts emitted at 0x8000000000000000,
        // and three onNext calls bring the two level.
        while (true) {
            // Every requested item has been sent. The loop completes if the queue is empty, and
            // otherwise re-reads state to see whether more were requested.
            if (emitted == requested) {
                try {
                    // Cancellation is checked at every boundary and before every emission, so a
                    // cancel stops the drain within one item.
                    if (isCancelled.getAsBoolean()) {
                        return true;
                    }
                } catch (Throwable e) {
                    // A failing cancellation check is handed to RxJava's Exceptions.throwIfFatal and treated as cancelled,
                    // so nothing more is emitted.
                    io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                    return true;
                }
                // When the queue is empty at this point, onComplete is sent even though nothing
                // was polled.
                if (queue.isEmpty()) {
                    s.onComplete();
                    return true;
                }
                // Reading state picks up requests that arrived while draining. If the new value
                // differs from emitted, the loop goes on emitting.
                requested = state.get();
                // No new demand arrived. The count already sent is subtracted from state. Only the
                // low 63 bits are subtracted, so the flag bit survives.
                if (requested == emitted) {
                    // If state holds 5 and emitted is 5, state becomes 0 and false is returned. If
                    // a request raised state to 8 first, state becomes 3 and three more items may
                    // be sent.
                    emitted = state.addAndGet(-(Long.MAX_VALUE & emitted));
                    // Nothing is left outstanding after the subtraction, so return false and let a
                    // later request resume the drain.
                    if ((Long.MAX_VALUE & emitted) == 0) {
                        return false;
                    }
                    // More demand arrived between the read and the subtraction. The loop restarts
                    // with the new total and a zero count that keeps the flag.
                    requested = emitted;
                    emitted = Long.MIN_VALUE & requested;
                }
            } else {
                try {
                    if (isCancelled.getAsBoolean()) {
                        return true;
                    }
                } catch (Throwable e) {
                    io.reactivex.exceptions.Exceptions.throwIfFatal(e);
                    return true;
                }
                Object poll = queue.poll();
                // A null poll means the queue has run dry while demand is still left over, which
                // also ends the stream.
                if (poll == null) {
                    s.onComplete();
                    return true;
                }
                // emitted rises only after onNext returns. An exception thrown by onNext leaves
                // this method without being caught.
                s.onNext(poll);
                emitted++;
            }
        }
    }

    /**
     * Builds the key-mapping packet. Bytes 0–1 hold a checksum, bytes 2–9 (plus 10–23 for types up
     * to 3) are the header, and each key takes a 10-byte record after that.
     */
    public static byte[] buildKeyViewPacket(ArrayList<ShootingPlusAdvancedKeyView> keyList,
                           int viewWidth,int viewHeight,int packetType) {
        byte[] packet;
        // Sizes follow packetType. Above 3, the header is 10 bytes and the records start at 10.
        // Exactly 3 uses a 24-byte header. Below 3, the size is fixed at 264 bytes. For example,
        // with getMaxKey() = 20, type 4 gives 10 + 200 = 210 bytes and type 3 gives 24 + 200 =
        // 224.
        if(packetType >= 3) {
            // Types 3 and above read the key capacity from the application's current device, so
            // MyApplication.instance and its device bean must be set before this call.
            DeviceInfos deviceInfos = MyApplication.instance.gameDeviceBean.getDeviceInfo();
            if(packetType > 3) {
                packet = new byte[10 + deviceInfos.getMaxKey() * 10];
            } else {
                packet = new byte[24 + deviceInfos.getMaxKey() * 10];
            }
        } else {
            // 264 bytes hold the 24-byte header plus 24 records of 10 bytes.
            packet = new byte[264];
        }
        int startIndex = DeviceUtils.MODE_ZERO;
        // When KeyMapUtils.isV31Mode() holds, width and height are swapped before encoding, and byte 4 below flags
        // the same orientation.
        int width = KeyMapUtils.isV31Mode() ? viewHeight : viewWidth ;
        int height = KeyMapUtils.isV31Mode() ? viewWidth : viewHeight ;
        byte[] byteWidth = KeyMapUtils.toBytesHighFirst(width);
        byte[] byteHeight = KeyMapUtils.toBytesHighFirst(height);

        // Byte 2 starts at 1 but may be rewritten below by a mouse view.
        packet[2] = 0x1; //键位数据的种类
        packet[3] = (byte) packetType;//设备分辨率适配等，兼容库
        packet[4] = (byte) (KeyMapUtils.isV31Mode() ? 0x9 : 0x0); //设备方向
        // KeyMapUtils.toBytesHighFirst returns the value with its high byte at [0] and low byte at [1]. The packet stores
        // the low byte first.
        packet[5] = byteWidth[1]; //设备宽 或 高
        packet[6] = byteWidth[0];//设备宽 或 高
        packet[7] = byteHeight[1]; //设备高 或 宽
        packet[8] = byteHeight[0]; //设备高 或 宽
        packet[9] = 0x0; //键位映射文件类型

        // Records are gathered first and copied into the packet afterwards, so one size check in
        // the copy loop applies to every kind of record.
        ArrayList<NormalKey> keys = new ArrayList<>();

        // A view can enter several branches below, for example one named mouse whose property is
        // also 1, and each branch it enters adds its own record.
        for(int i = 0;i<keyList.size();i++) {

            // 1. 普通按键
            if(keyList.get(i).getProperty() == 1) {
                // deviceX takes the view width plus both coordinates, and deviceY only the
                // coordinates. Each result is split high byte first and stored in P1 low byte
                // first.
                byte[] byteX = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceX(viewWidth,keyList.get(i).getX1(),keyList.get(i).getY1()));
                byte[] byteY = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceY(keyList.get(i).getX1(),keyList.get(i).getY1()));

                NormalKey normalKey = new NormalKey();
                // Type and code are each cast to a byte, so only their low 8 bits are kept.
                normalKey.setType((byte) keyList.get(i).getProperty());
                normalKey.setCode((byte) keyList.get(i).getKeyCode());

                normalKey.setP1xl(byteX[1]);
                normalKey.setP1xh(byteX[0]);

                normalKey.setP1yl(byteY[1]);
                normalKey.setP1yh(byteY[0]);

                normalKey.setP2xl((byte) 0x00);
                normalKey.setP2xh((byte) 0x00);

                normalKey.setP2yl((byte) 0x00);
                normalKey.setP2yh((byte) 0x00);

                keys.add(normalKey);
            }

            //2. 长按 和 点触
            if((keyList.get(i).getProperty() == 6
                    || keyList.get(i).getProperty() == 7)) {
                byte[] byteX = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceX(viewWidth,keyList.get(i).getX1(),keyList.get(i).getY1()));
                byte[] byteY = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceY(keyList.get(i).getX1(),keyList.get(i).getY1()));

                NormalKey normalKey = new NormalKey();
                normalKey.setType((byte) keyList.get(i).getProperty());
                normalKey.setCode((byte) keyList.get(i).getKeyCode());

                normalKey.setP1xl(byteX[1]);
                normalKey.setP1xh(byteX[0]);

                normalKey.setP1yl(byteY[1]);
                normalKey.setP1yh(byteY[0]);

                // The delay is cast to one byte, keeping its low 8 bits; for example, 300 becomes
                // 44.
                normalKey.setP2xl((byte) keyList.get(i).getDelayTime()); // 长按触发时间
                normalKey.setP2xh((byte) 0x0);

                normalKey.setP2yl((byte) 0x0);
                normalKey.setP2yh((byte) 0x0);

                keys.add(normalKey);
            }

            //加入相同键位，用于两个的模式
            if((keyList.get(i).getProperty() == 2 ||
                    keyList.get(i).getProperty() == 3)
                    && keyList.get(i).getIndex() == 0) {
                // Paired modes (property 2 or 3) are written only from the index-0 view. P2 takes
                // the coordinates of its index-1 partner, which d finds. If no partner exists, d
                // returns the view itself and P2 repeats P1.
                byte[] byteX = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceX(viewWidth,keyList.get(i).getX1(),keyList.get(i).getY1()));
                byte[] byteY = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceY(keyList.get(i).getX1(),keyList.get(i).getY1()));
                // findSecondaryKey is called once for each coordinate it supplies, four scans of
                // the list in all, and returns the same view each time.
                byte[] byteXIndex = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceX(viewWidth,findSecondaryKey(keyList,keyList.get(i)).getX1(),findSecondaryKey(keyList,keyList.get(i)).getY1()));
                byte[] byteYIndex = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceY(findSecondaryKey(keyList,keyList.get(i)).getX1(),findSecondaryKey(keyList,keyList.get(i)).getY1()));

                NormalKey normalKey = new NormalKey();
                normalKey.setType((byte) keyList.get(i).getProperty());
                normalKey.setCode((byte) keyList.get(i).getKeyCode());

                normalKey.setP1xl(byteX[1]);
                normalKey.setP1xh(byteX[0]);

                normalKey.setP1yl(byteY[1]);
                normalKey.setP1yh(byteY[0]);

                normalKey.setP2xl(byteXIndex[1]);
                normalKey.setP2xh(byteXIndex[0]);

                normalKey.setP2yl(byteYIndex[1]);
                normalKey.setP2yh(byteYIndex[0]);
                keys.add(normalKey);
            }

            //点射连发等模式
            if(keyList.get(i).getProperty() == 8) {
                byte[] byteX = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceX(viewWidth,keyList.get(i).getX1(),keyList.get(i).getY1()));
                byte[] byteY = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceY(keyList.get(i).getX1(),keyList.get(i).getY1()));

                NormalKey normalKey = new NormalKey();
                normalKey.setType((byte) keyList.get(i).getProperty());
                normalKey.setCode((byte) keyList.get(i).getKeyCode());

                normalKey.setP1xl(byteX[1]);
                normalKey.setP1xh(byteX[0]);

                normalKey.setP1yl(byteY[1]);
                normalKey.setP1yh(byteY[0]);

                // The frequency takes one byte, and the other three P2 bytes are zero.
                normalKey.setP2xl((byte) keyList.get(i).getFrequency()); //频率

                normalKey.setP2xh((byte) 0x00);
                normalKey.setP2yl((byte) 0x00);
                normalKey.setP2yh((byte) 0x00);
                keys.add(normalKey);
            }

            //脚本
            if (keyList.get(i).getProperty() == 4) {
                // Script keys carry only their position, and all four P2 bytes are zero.
                byte[] byteX = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceX(viewWidth, keyList.get(i).getX1(), keyList.get(i).getY1()));
                byte[] byteY = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceY(keyList.get(i).getX1(), keyList.get(i).getY1()));

                NormalKey normalKey = new NormalKey();
                normalKey.setType((byte) keyList.get(i).getProperty());
                normalKey.setCode((byte) keyList.get(i).getKeyCode());

                normalKey.setP1xl(byteX[1]);
                normalKey.setP1xh(byteX[0]);

                normalKey.setP1yl(byteY[1]);
                normalKey.setP1yh(byteY[0]);

                normalKey.setP2xl((byte) 0x00);
                normalKey.setP2xh((byte) 0x00);

                normalKey.setP2yl((byte) 0x00);
                normalKey.setP2yh((byte) 0x00);

                keys.add(normalKey);
            }

            // 鼠标
            if (keyList.get(i).getName().equalsIgnoreCase("mouse")) {
                // The mouse is found by its name, ignoring case, and not by property. Its property
                // only decides which record layout is used below.
                byte[] byteX = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceX(viewWidth, keyList.get(i).getX1(), keyList.get(i).getY1()));
                byte[] byteY = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceY(keyList.get(i).getX1(), keyList.get(i).getY1()));


                // On packet types above 3 the mouse becomes a normal key record. At 3 or below it
                // goes into the fixed header bytes 9–13 and overwrites the 0 set above in byte 9.
                if(packetType > 3) {
                    NormalKey normalKey = new NormalKey();
                    normalKey.setType((byte) keyList.get(i).getProperty());

                    if (keyList.get(i).getProperty() == 9) {
                        // Byte 2 is rewritten by the mouse type: 1 for property 9 and 3 for
                        // property 11. The last mouse key in the list sets it.
                        packet[2] = 1;
                        // Property 9 writes the fixed code 0xfe instead of the view's own key
                        // code.
                        normalKey.setCode((byte) 0xfe);

                        normalKey.setP1xl(byteX[1]);
                        normalKey.setP1xh(byteX[0]);

                        normalKey.setP1yl(byteY[1]);
                        normalKey.setP1yh(byteY[0]);

                        // A value of -1 means unset. The increment then falls back to 0, and the
                        // speed to 3.
                        int value1 = keyList.get(i).getRadius() == -1 ? 0x00 : keyList.get(i).getRadius();
                        int value3 = keyList.get(i).getSpeed() == -1 ? 0x03 : keyList.get(i).getSpeed();

                        normalKey.setP2xl((byte) (value1));//增量值
                        normalKey.setP2xh((byte) value3);// 速度值
                        // Delay and type share one byte, with type in bit 0. For example, delay 5
                        // and type 1 give (5 << 1) + 1 = 11. The result is cast to a byte, so a
                        // delay above 127 loses bits.
                        normalKey.setP2yl((byte) ((keyList.get(i).getDelayTime() << 1) + keyList.get(i).getType()));
                        normalKey.getP2yl();

                        normalKey.setP2yh((byte) 0x00);//预留
                    } else if (keyList.get(i).getProperty() == 11) {
                        packet[2] = 3;
                        // Property 11 uses the move key code in place of the key code. It takes
                        // radius, speed and delay as single raw bytes, with no defaults for -1.
                        normalKey.setCode((byte) keyList.get(i).getMoveKeyCode());// 硬件code

                        normalKey.setP1xl(byteX[1]);
                        normalKey.setP1xh(byteX[0]);

                        normalKey.setP1yl(byteY[1]);
                        normalKey.setP1yh(byteY[0]);

                        normalKey.setP2xl((byte) keyList.get(i).getRadius());
                        normalKey.setP2xh((byte) keyList.get(i).getSpeed());//dpi
                        normalKey.setP2yl((byte) keyList.get(i).getDelayTime()); //移动距离
                        normalKey.setP2yh((byte) 0x00); //预留
                    }
                    // A mouse view with any property other than 9 or 11 still adds a record. That
                    // record has only its type set and every other field left at default.
                    keys.add(normalKey);

                } else {
                    // At type 3 or below, byte 2 is set to 1 whatever the property, and no record
                    // is added for the mouse.
                    packet[2] = 1;
                    packet[9] = byteX[1]; //鼠标的 p1指定坐标
                    packet[10] = byteX[0]; //鼠标的 p1指定坐标
                    packet[11] = byteY[1]; //鼠标的 p1指定坐标
                    packet[12] = byteY[0]; //鼠标的 p1指定坐标
                    // The speed is one raw byte with no default, so -1 is stored as 0xff.
                    packet[13] = (byte) keyList.get(i).getSpeed();
                }
            }

            // 鼠标右键
            if (keyList.get(i).getProperty() == 10) {
                byte[] byteX = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceX(viewWidth, keyList.get(i).getX1(), keyList.get(i).getY1()));
                byte[] byteY = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceY(keyList.get(i).getX1(), keyList.get(i).getY1()));

                NormalKey normalKey = new NormalKey();
                normalKey.setType((byte) keyList.get(i).getProperty());
                normalKey.setCode((byte) keyList.get(i).getKeyCode());

                normalKey.setP1xl(byteX[1]);
                normalKey.setP1xh(byteX[0]);

                normalKey.setP1yl(byteY[1]);
                normalKey.setP1yh(byteY[0]);

                // A bond type of -1 falls back to 2. Bond type 1 uses radius and modeFlag. Every
                // other bond type packs delay and type the same way as the mouse does.
                normalKey.setP2xl((byte) (keyList.get(i).getBondType() == -1 ? 0x2 : keyList.get(i).getBondType()));
                if (keyList.get(i).getBondType() == 1) {
                    normalKey.setP2xh((byte) keyList.get(i).getRadius());
                    normalKey.setP2yl((byte) (keyList.get(i).isExclusive ? 0x02 : 0x00));
                    normalKey.setP2yh((byte) 0x0);

                } else {
                    // Example: delay 3 and type 0 give 6. With radius 0, P2yl is 0 and P2yh gets
                    // the 0x02 flag.
                    normalKey.setP2xh((byte) ((keyList.get(i).getDelayTime() << 1) + keyList.get(i).getType()));
                    normalKey.setP2yl((byte) (keyList.get(i).getRadius() <= 0 ? 0 : keyList.get(i).getRadius()));
                    // The flag 0x02 is set when the radius is not positive or modeFlag is on.
                    normalKey.setP2yh((byte) (keyList.get(i).getRadius() <= 0 || keyList.get(i).isExclusive ? 0x02 : 0x00));
                }

                keys.add(normalKey);
            }

            // 中心固定
            if (keyList.get(i).getName().equalsIgnoreCase("center")) {
                // The radius is split the same way for both layouts below, low byte first.
                byte[] byteRadius = KeyMapUtils.toBytesHighFirst(keyList.get(i).getRadius());
                if(packetType > 3) {
                    String keyName = keyList.get(i).getName();
                    NormalKey normalKey = new NormalKey();
                    // The type 0x0c and code 0xf2 are written as constants, matching property 12
                    // and key code 242 set by newCenterKeyView, whatever this view holds.
                    normalKey.setType((byte) 0x0c);
                    normalKey.setCode((byte) 0xf2);
                    // The centre stores its scaled x and y in one byte each through KeyMapUtils.toByteScale, because
                    // P1y carries the radius. In the non-rotated case x comes from viewWidth minus
                    // Y1.
                    normalKey.setP1xl((byte) (KeyMapUtils.isV31Mode() ? KeyMapUtils.toByteScale(viewHeight, keyList.get(i).getX1()) : KeyMapUtils.toByteScale(viewWidth, viewWidth - keyList.get(i).getY1())));
                    normalKey.setP1xh((byte) (KeyMapUtils.isV31Mode() ? KeyMapUtils.toByteScale(viewWidth, keyList.get(i).getY1()) : KeyMapUtils.toByteScale(viewHeight, keyList.get(i).getX1())));
                    normalKey.setP1yl(byteRadius[1]);
                    normalKey.setP1yh(byteRadius[0]);
                    normalKey.setP2xl((byte) keyList.get(i).getUp_key_code());
                    normalKey.setP2xh((byte) keyList.get(i).getDown_key_code());
                    normalKey.setP2yl((byte) keyList.get(i).getLeft_key_code());
                    normalKey.setP2yh((byte) keyList.get(i).getRight_key_code());
                    keys.add(normalKey);

                } else {
                    // For packet types up to 3, the centre goes into the fixed header bytes 14–23
                    // and not into a record.
                    byte[] byteX = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceX(viewWidth, keyList.get(i).getX1(), keyList.get(i).getY1()));
                    byte[] byteY = KeyMapUtils.toBytesHighFirst(com.bumptech.glide.LegacyKeyPointMapper.deviceY(keyList.get(i).getX1(), keyList.get(i).getY1()));

                    packet[14] = byteX[1]; //中心的 p1指定坐标
                    packet[15] = byteX[0]; //中心的 p1指定坐标
                    packet[16] = byteY[1]; //中心的 p1指定坐标
                    packet[17] = byteY[0]; //中心的 p1指定坐标

                    packet[18] = byteRadius[1];  //半径
                    packet[19] = byteRadius[0];  //半径

                    packet[20] = (byte) keyList.get(i).getUp_key_code();
                    packet[21] = (byte) keyList.get(i).getDown_key_code();
                    packet[22] = (byte) keyList.get(i).getLeft_key_code();
                    packet[23] = (byte) keyList.get(i).getRight_key_code();
                }
            }

            // 指定对照同步
            if(keyList.get(i).getProperty() == 16) {
                NormalKey normalKey = new NormalKey();
                normalKey.setType((byte) keyList.get(i).getProperty());
                normalKey.setCode((byte) keyList.get(i).getKeyCode());

                // Property 16 uses the same one-byte scaled position as the centre record, and
                // every other byte is zero.
                normalKey.setP1xl((byte) (KeyMapUtils.isV31Mode() ? KeyMapUtils.toByteScale(viewHeight, keyList.get(i).getX1()) : KeyMapUtils.toByteScale(viewWidth, viewWidth - keyList.get(i).getY1())));
                normalKey.setP1xh((byte) (KeyMapUtils.isV31Mode() ? KeyMapUtils.toByteScale(viewWidth, keyList.get(i).getY1()) : KeyMapUtils.toByteScale(viewHeight, keyList.get(i).getX1())));

                normalKey.setP1yl((byte) 0x00);
                normalKey.setP1yh((byte) 0x00);

                normalKey.setP2xl((byte) 0x00);
                normalKey.setP2xh((byte) 0x00);
                normalKey.setP2yl((byte) 0x00);
                normalKey.setP2yh((byte) 0x00);
                keys.add(normalKey);
            }
        }

        startIndex = DeviceUtils.MODE_ZERO;
        int len = keys.size();
        // Records that would run past the packet end are skipped rather than thrown, so keys
        // beyond the room that getMaxKey() allows are dropped quietly. For types 3 and lower the
        // bound is 33, matching the last byte of a record at offset 24.
        for(int i = 0 ; i< keys.size(); i ++) {
            if(packetType > 3) {
                // Example: for type 4 with getMaxKey() 20 the packet is 210 bytes. Record 19 ends
                // at byte 209 and is written, while record 20 would end at 219 and is skipped. For
                // the 264-byte packet, records 0 to 23 fit.
                if(10 * i + 19 >= packet.length) continue;
            } else {
                if(10 * i + 33 >= packet.length) continue;
            }
            // The record base is 10 for types above 3 and 24 otherwise, so the first record
            // follows the header directly.
            packet[(packetType > 3 ? 10 : 24) + 10 * i] = keys.get(i).getType();

            packet[(packetType > 3 ? 11 : 25) + 10 * i] = keys.get(i).getCode();

            packet[(packetType > 3 ? 12 : 26) + 10 * i] = keys.get(i).getP1xl();
            packet[(packetType > 3 ? 13 : 27) + 10 * i] = keys.get(i).getP1xh();
            packet[(packetType > 3 ? 14 : 28) + 10 * i] = keys.get(i).getP1yl();
            packet[(packetType > 3 ? 15 : 29) + 10 * i] = keys.get(i).getP1yh();

            packet[(packetType > 3 ? 16 : 30) + 10 * i] = keys.get(i).getP2xl();
            packet[(packetType > 3 ? 17 : 31) + 10 * i] = keys.get(i).getP2xh();
            packet[(packetType > 3 ? 18 : 32) + 10 * i] = keys.get(i).getP2yl();
            packet[(packetType > 3 ? 19 : 33) + 10 * i] = keys.get(i).getP2yh();
        }
        // 加入校验值（不含前两位）
        byte[] data = new byte[packet.length - 2];
        // The checksum covers byte 2 to the end, including the zero bytes of record slots left
        // empty, so it is computed only after every header and record byte is in place.
        System.arraycopy(packet, 2, data, 0, packet.length - 2);

        int checksum = StringUtils.checksum(packet.length - 2, data);

        byte[] lenPacket = KeyMapUtils.toBytesHighFirst(checksum);
        // Stored low byte first, like the other two-byte fields.
        packet[0] = lenPacket[1]; //校验值
        packet[1] = lenPacket[0]; //校验值

        return packet;
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased at run time, so the cast does nothing and the throwable is thrown as it is,
        // checked or not.
        throw (T) thrown;
    }

}

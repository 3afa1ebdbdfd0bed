/*
 * Converts between an on-screen key layout, held as a list of CommonAdvancedKeyView entries, and
 * the byte payload exchanged with a gamepad, and offers helpers that query and edit that list.
 * parseKeyLayout walks the payload header, the fixed ten-byte key records, the trailing macro
 * blocks and an optional motor tail, and turns each record type into a view through the create*
 * factories. encodeKeyLayout goes the other way: it groups views by property into NormalKey
 * records and MacroKeyData blocks, writes them with the motor tail, and adds a CRC last. Both
 * directions read process-wide device state from MyApplication.instance, such as the device map
 * version, motor byte count and connection flag, so results depend on it as well as on the
 * arguments. removeMacroEntry, clearMotorType and the update* methods edit the caller's list or
 * its entries in place. The exclude*, removeUsageMacro, removeKeyCodeMatches and
 * removeDuplicateNames helpers return new lists.
 */
package keymap;

import android.content.Context;
import android.util.Log;

import com.qx.shootingplus.base.MyApplication;
import com.qx.shootingplus.bean.DeviceInfos;
import com.qx.shootingplus.gamepad.entities.MacroKeyData;
import com.qx.shootingplus.gamepad.entities.UsageMacroKeyData;
import com.qx.shootingplus.protocol.CommonAdvancedKeyView;
import com.qx.shootingplus.entities.NormalKey;
import com.qx.shootingplus.protocol.bean.NewMacroKey;
import com.qx.shootingplus.protocol.service.MyBluetoothService;
import com.umeng.analytics.pro.AppHelpers;

import mapping.KeyMapping;
import app.dispatch3.DeviceUtils;
import app.dispatch3.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;

import app.collections.KeyMapUtils;

/**
 * Declared abstract and used only through its static members.
 */
public abstract class KeyLayoutUtils
{
	/**
	 * Twenty names used by buildDefaultKeyList when the device map version is below 5; the
	 * joysticks appear as "jl" and "jr", the names parseKeyLayout gives the legacy joystick bytes.
	 */
	public static final String[] legacyKeyNames = {
        "A", "B", "X", "Y", "L1", "R1", "UP", "DOWN", "LEFT", "RIGHT",
        "L3", "R3", "L2", "R2", "jl", "jr", "M1", "M2", "M3", "M4"
    };
	/**
	 * The same twenty names for map version 5 and up, with the joysticks named JOYSTICK1 and
	 * JOYSTICK2; createDefaultKeyView treats both spellings as joysticks.
	 */
	public static final String[] keyNames = {
        "A", "B", "X", "Y", "L1", "R1", "UP", "DOWN", "LEFT", "RIGHT",
        "L3", "R3", "L2", "R2", "JOYSTICK1", "JOYSTICK2", "M1", "M2", "M3", "M4"
    };
	/**
	 * The eighteen non-joystick names, used by buildDefaultKeyList when side is 8, so no joystick
	 * defaults are built for property-8 keys.
	 */
	public static final String[] keyNamesWithoutJoystick = {
        "A", "B", "X", "Y", "L1", "R1", "UP", "DOWN", "LEFT", "RIGHT",
        "L3", "R3", "L2", "R2", "M1", "M2", "M3", "M4"
    };
	/**
	 * Eight names: the shoulder and trigger keys plus M1 to M4.
	 */
	public static final String[] macroKeyNames = {
            "L1","R1","L2","R2","M1","M2","M3","M4"
    };

	/**
	 * Builds a property-9 view. parseKeyLayout calls it twice per type-8 record, index 0 for the
	 * first point and index 1 for the second, and encodeKeyLayout later pairs the two again
	 * through findSecondaryKey.
	 */
	public static CommonAdvancedKeyView createSpeedKeyView(Context context, int keyCode, String keyName, int x, int y, int sensitivity, int mode, String firstComKeyText, int index, byte motorType) {
		CommonAdvancedKeyView keyView = new CommonAdvancedKeyView(context);
		keyView.setKeyCode(keyCode);
		keyView.setName(keyName);
		keyView.setProperty(9);
		keyView.setX1(x);
		keyView.setY1(y);
		keyView.setSpeed(sensitivity);
		keyView.setType(mode);
		keyView.initKeyView(toArrowSymbol(keyName), 9, index, firstComKeyText, false);
		keyView.setMotorType(motorType);
		keyView.setIndex(index);
		// X1/Y1 keep the requested center, while setX/setY place the top-left corner half a view
		// size away, using the size read after initKeyView; x = 500 with a 120-pixel-wide view
		// gives a left edge of 440. The other factories position their views the same way.
		keyView.setX(x-keyView.getViewWidth()/2);
		keyView.setY(y-keyView.getViewHeight()/2);
		return keyView;
	}
	
	/**
	 * Builds a property-12 view with index 0. Radius, type, delay and slow key code come straight
	 * from a type-11 record in parseKeyLayout, and createDefaultKeyView also uses this factory for
	 * the joystick defaults.
	 */
	public static CommonAdvancedKeyView createRadiusKeyView(Context context, int keyCode, String keyName, int x, int y, int radius, int type, int delay, int slowKeyCode, String firstComKeyText, byte motorType) {
		CommonAdvancedKeyView keyView = new CommonAdvancedKeyView(context);
		keyView.setKeyCode(keyCode);
		keyView.setName(keyName);
		keyView.setProperty(12);
		keyView.setX1(x);
		keyView.setY1(y);
		keyView.setRadius(radius);
		keyView.setType(type);
		keyView.setDelayTime(delay);
		keyView.setSlowKeycode(slowKeyCode);
		keyView.initKeyView(toArrowSymbol(keyName), 12, 0, firstComKeyText, false);
		keyView.setMotorType(motorType);
		keyView.setIndex(0);
		keyView.setX(x-keyView.getViewWidth()/2);
		keyView.setY(y-keyView.getViewHeight()/2);
		return keyView;
	}

	/**
	 * Generic factory for the legacy joystick bytes. The property is the given type, and
	 * sensitivity is stored as radius for type 12 and as speed otherwise, matching how
	 * encodeKeyLayout's legacy branch reads radius for property 12 and speed for property 11.
	 */
	public static CommonAdvancedKeyView createKeyView(Context context, int keyCode, String keyName, int type, int x, int y, int sensitivity, String firstComKeyText) {
		CommonAdvancedKeyView keyView = new CommonAdvancedKeyView(context);
		keyView.setKeyCode(keyCode);
		keyView.setName(keyName);
		keyView.setProperty(type);
		keyView.setX1(x);
		keyView.setY1(y);
		
		if(type == 12) {
			keyView.setRadius(sensitivity);
		}else {
			keyView.setSpeed(sensitivity);
		}
		keyView.initKeyView(toArrowSymbol(keyName), type, 0, firstComKeyText, false);
		keyView.setIndex(0);
		keyView.setX(x-keyView.getViewWidth()/2);
		keyView.setY(y-keyView.getViewHeight()/2);
		return keyView;
	}

	/**
	 * Builds one property-13 view per macro point. index is the point's position within its macro,
	 * and usageIdex picks which of up to three usage macros of a multi-usage key it belongs to.
	 */
	public static CommonAdvancedKeyView createMacroKeyView(Context context, int keyCode, String keyName, int x, int y, byte mode, int time, int pauseTime, int index, boolean usageMacroKey, int usageIdex, byte motorType) {
		CommonAdvancedKeyView advancedKeyView = new CommonAdvancedKeyView(context);
		advancedKeyView.setKeyCode(keyCode);
		advancedKeyView.setName(keyName);
		advancedKeyView.setProperty(13);
		advancedKeyView.setX1(x);
		advancedKeyView.setY1(y);
		advancedKeyView.setMacroKeyType(mode);
		advancedKeyView.setMacroTime(time);
		advancedKeyView.setMacroPauseTime(pauseTime);
		advancedKeyView.setUsageMacroKey(usageMacroKey);
		advancedKeyView.setUsageIndex(usageIdex);
		advancedKeyView.setIndex(index);
		// Unlike toArrowSymbol, this substitution compares case-sensitively, so only the
		// upper-case direction names become symbols.
		String str = keyName;
		if (keyName.equals("UP")) {
			str = "▲";
		} else if (keyName.equals("DOWN")) {
			str = "▼";
		} else if (keyName.equals("RIGHT")) {
			str = "▶";
		} else if (keyName.equals("LEFT")) {
			str = "◀";
		}
		advancedKeyView.initMacroKeyView(usageIdex, index, str, usageMacroKey);
		advancedKeyView.setMotorType(motorType);
		advancedKeyView.setX(x-advancedKeyView.getViewWidth()/2);
		advancedKeyView.setY(y-advancedKeyView.getViewHeight()/2);
		return advancedKeyView;
	}
	
	/**
	 * Builds the property-15 view that stands for a type-18 record. num is how many usage macros
	 * the key has, and m1..m6 are the macro block numbers copied from the record;
	 * parseUsageMacroKeys later compares these numbers with block indexes to assign usage index 0,
	 * 1 or 2.
	 */
	public static CommonAdvancedKeyView createMultiUsageMacroView(Context context, int keyCode, String keyName, int x, int y, int num, int m1, int m2, int m3, int m4, int m5, int m6, int spareByte) {
		CommonAdvancedKeyView advancedKeyView = new CommonAdvancedKeyView(context);
		advancedKeyView.setKeyCode(keyCode);
		advancedKeyView.setName(keyName);
		advancedKeyView.setProperty(15);
		advancedKeyView.setX1(x);
		advancedKeyView.setY1(y);
		advancedKeyView.setUsageNum(num);
		advancedKeyView.setMultiUsageMacro1(m1);
		advancedKeyView.setMultiUsageMacro2(m2);
		advancedKeyView.setMultiUsageMacro3(m3);
		advancedKeyView.setMultiUsageMacro4(m4);
		advancedKeyView.setMultiUsageMacro5(m5);
		advancedKeyView.setMultiUsageMacro6(m6);
		advancedKeyView.setMultiUsageMacroSpareByte(spareByte);
		// initMacroKeyView is called with usage index 0, index 1 and no usage-macro flag, unlike
		// the per-point macro views.
		advancedKeyView.initMacroKeyView(0, 1, toArrowSymbol(keyName), false);
		advancedKeyView.setIndex(0);
		advancedKeyView.setX(x-advancedKeyView.getViewWidth()/2);
		advancedKeyView.setY(y-advancedKeyView.getViewHeight()/2);
		return advancedKeyView;
	}
	
	/**
	 * Packs every property-13 entry with keyView's key code into one block of pointNum*4+2 bytes.
	 * Bytes 0 and 1 hold the macro type and key code, and each point's byte coordinates, macro
	 * time and pause time go at the four offsets AppHelpers.recordOffset returns for that entry.
	 * With pointNum 15 the block is 62 bytes, the macroDataLen parseKeyLayout uses when sendKeyNum
	 * is 15.
	 */
	public static MacroKeyData buildMacroKeyData(int width, int height, int pointNum, CommonAdvancedKeyView keyView, ArrayList<CommonAdvancedKeyView> dataList) {
		// 构造新的宏数据
		MacroKeyData macroKeyData = new MacroKeyData();
		byte[] bytes = new byte[pointNum * 4 + 2];

		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getKeyCode() == keyView.getKeyCode() && dataList.get(i).getProperty() == 13) {
				// The loop ends at the first matching entry whose last offset lies past the
				// buffer, so that entry and any later matches are not written.
				if(AppHelpers.recordOffset(dataList.get(i), 4, 5) > bytes.length) {
					break;
				}
				// Every matching entry rewrites the two header bytes, so the last match decides
				// the stored macro type.
				bytes[0] = dataList.get(i).getMacroKeyType();
				bytes[1] = (byte) dataList.get(i).getKeyCode();
				Log.i("initNewMacroKeyByteData", "initNewMacroKeyByteData: " + dataList.get(i).getX1());
				// Points left unfilled stay zero, and parseMacroKeys stops reading at the first
				// all-zero point.
				bytes[AppHelpers.recordOffset(dataList.get(i), 4, 2)] = (byte) KeyMapUtils.byteDeviceX(width, height, dataList.get(i).getX1(), dataList.get(i).getY1());
				bytes[AppHelpers.recordOffset(dataList.get(i), 4, 3)] = (byte) KeyMapUtils.byteDeviceY(width, height, dataList.get(i).getX1(), dataList.get(i).getY1());
				// The byte casts keep only the low eight bits, so a macro time of 300 is stored as
				// 44.
				bytes[AppHelpers.recordOffset(dataList.get(i), 4, 4)] = (byte) dataList.get(i).getMacroTime();
				bytes[AppHelpers.recordOffset(dataList.get(i), 4, 5)] = (byte) dataList.get(i).getMacroPauseTime();
			}
		}
		macroKeyData.setByteData(bytes);
		// The motor type comes from the passed view, not from the matched entries.
		macroKeyData.setMotorType(keyView.getMotorType());
		return macroKeyData;
	}
	
	/**
	 * General factory for views that need only a key code, property, position and index.
	 * parseKeyLayout uses it for record types 1, 2, 3, 4, 5 and 7, and buildDefaultKeyList and
	 * createDefaultKeyView use it for new default keys.
	 */
	public static CommonAdvancedKeyView createPositionedKeyView(byte motorType, int keyCode, int property, int x, int y, int index, Context context, String keyName, String firstComKeyText) {
		CommonAdvancedKeyView keyView = new CommonAdvancedKeyView(context);
		keyView.setKeyCode(keyCode);
		keyView.setName(keyName);
		keyView.setProperty(property);
		keyView.setX1(x);
		keyView.setY1(y);
		keyView.initKeyView(toArrowSymbol(keyName), property, index, firstComKeyText, false);
		keyView.setMotorType(motorType);
		keyView.setIndex(index);
		keyView.setX(x - keyView.getViewWidth()/2);
		keyView.setY(y - keyView.getViewHeight()/2);
		return keyView;
	}
	
	/**
	 * Builds the view for a type-20 record; encodeKeyLayout writes such views back with only their
	 * position bytes set.
	 */
	public static CommonAdvancedKeyView createProperty20View(byte motorType, int keyCode, int x, int y, int index, Context context, String keyName, String firstComKeyText) {
		CommonAdvancedKeyView keyView = new CommonAdvancedKeyView(context);
		keyView.setKeyCode(keyCode);
		keyView.setName(keyName);
		keyView.setProperty(20);
		keyView.setX1(x);
		keyView.setY1(y);
		keyView.initKeyView(toArrowSymbol(keyName), 20, index, firstComKeyText, false);
		keyView.setMotorType(motorType);
		keyView.setIndex(index);
		keyView.setX(x - keyView.getViewWidth()/2);
		keyView.setY(y - keyView.getViewHeight()/2);
		return keyView;
	}
	
	/**
	 * Works like createMacroKeyView, but the macro time is fixed at 6 and the single-macro flag is
	 * set after positioning; the same case-sensitive arrow substitution applies.
	 */
	public static CommonAdvancedKeyView createSingleMacroKeyView(Context context, int keyCode, String keyName, int x, int y, byte mode, int pauseTime, int index, boolean usageMacroKey, int usageIdex, byte motorType) {
		CommonAdvancedKeyView macroKeyview = new CommonAdvancedKeyView(context);
		macroKeyview.setKeyCode(keyCode);
		macroKeyview.setName(keyName);
		macroKeyview.setProperty(13);
		macroKeyview.setX1(x);
		macroKeyview.setY1(y);
		macroKeyview.setMacroKeyType(mode);
		macroKeyview.setMacroTime(6);
		macroKeyview.setMacroPauseTime(pauseTime);
		macroKeyview.setUsageMacroKey(usageMacroKey);
		macroKeyview.setUsageIndex(usageIdex);
		macroKeyview.setIndex(index);
		String str = keyName;
		if (keyName.equals("UP")) {
			str = "▲";
		} else if (keyName.equals("DOWN")) {
			str = "▼";
		} else if (keyName.equals("RIGHT")) {
			str = "▶";
		} else if (keyName.equals("LEFT")) {
			str = "◀";
		}
		macroKeyview.initMacroKeyView(usageIdex, index, str, usageMacroKey);
		macroKeyview.setMotorType(motorType);
		macroKeyview.setX(x-macroKeyview.getViewWidth()/2);
		macroKeyview.setY(y-macroKeyview.getViewHeight()/2);
		macroKeyview.setSingleMacroKey(true);
		return macroKeyview;
	}
	
	/**
	 * Builds the property-10 view for a type-9 record. The frequency is the record's P2xl byte,
	 * which encodeKeyLayout writes back from getFrequency.
	 */
	public static CommonAdvancedKeyView createFrequencyKeyView(byte motorType, int keyCode, int x, int y, int frequcency, Context context, String keyName, String firstComKeyText) {
		CommonAdvancedKeyView keyView = new CommonAdvancedKeyView(context);
		keyView.setKeyCode(keyCode);
		keyView.setName(keyName);
		keyView.setProperty(10);
		keyView.setX1(x);
		keyView.setY1(y);
		keyView.setFrequency(frequcency);
		keyView.initKeyView(toArrowSymbol(keyName), 10, 0, firstComKeyText, false);
		keyView.setMotorType(motorType);
		keyView.setIndex(0);
		keyView.setX(x - keyView.getViewWidth()/2);
		keyView.setY(y - keyView.getViewHeight()/2);
		return keyView;
	}

	/**
	 * Turns each usage-macro group into a type-18 record. P1xl holds the group's macro count, and
	 * the following bytes number its macro blocks consecutively across all groups, using the
	 * running sum. For groups of 2 and 3 macros, the first record gets blocks 0 and 1 (P1xh 0,
	 * P1yl 1) and the second gets 2, 3 and 4 (P1xh 2, P1yl 3, P1yh 4). These numbers follow the
	 * order in which encodeKeyLayout writes usage macro blocks, before any plain macro blocks.
	 */
	public static ArrayList<NormalKey> toGpNormalKeys(ArrayList<UsageMacroKeyData> macroKeyDataList) {
		ArrayList<NormalKey> gpKeys = new ArrayList<>();
		int sum = 0;
		for (int i = 0; i < macroKeyDataList.size(); i++) {
			NormalKey gpKey = new NormalKey();
			sum += macroKeyDataList.get(i).getNum();
			gpKey.setType((byte) 18);
			gpKey.setCode((byte) macroKeyDataList.get(i).getKeyCode());
			gpKey.setP1xl((byte) macroKeyDataList.get(i).getNum());
			gpKey.setP1xh((byte) (sum - macroKeyDataList.get(i).getNum()));
			gpKey.setP1yl((byte) (sum - (macroKeyDataList.get(i).getNum() - 1)));
			// Slots beyond the group's count are written as 0.
			gpKey.setP1yh((byte) ((macroKeyDataList.get(i).getNum() > 2) ? (sum - (macroKeyDataList.get(i).getNum() - 2)) : 0));
			gpKey.setP2xl((byte) ((macroKeyDataList.get(i).getNum() > 3) ? (sum - (macroKeyDataList.get(i).getNum() - 3)) : 0));
			gpKey.setP2xh((byte) ((macroKeyDataList.get(i).getNum() > 4) ? (sum - (macroKeyDataList.get(i).getNum() - 4)) : 0));
			gpKey.setP2yl((byte) ((macroKeyDataList.get(i).getNum() > 5) ? (sum - (macroKeyDataList.get(i).getNum() - 5)) : 0));
			// P2yh is always zero, so a group has at most six block slots, P1xh through P2yl,
			// which parseKeyLayout reads back as m1 to m6.
			gpKey.setP2yh((byte) 0);
			gpKeys.add(gpKey);
		}

		return gpKeys;
	}
	
	/**
	 * Builds up to three macro blocks for one key, one per usage index 0, 1 and 2, filling each
	 * the way buildMacroKeyData does. size comes from getMacroLength. The second and third blocks
	 * are added only when size exceeds 1 or 2 and mapVersion is above 9, so older map versions get
	 * a single block. The result's num is size, which toGpNormalKeys turns into the type-18
	 * record.
	 */
	public static UsageMacroKeyData buildUsageMacroKeyData(int width, int height, ArrayList<CommonAdvancedKeyView> dataList, CommonAdvancedKeyView keyView, int pointNum, int mapVersion) {
		// 构造新的宏数据
		UsageMacroKeyData usageMacroKeyData = new UsageMacroKeyData();

		ArrayList<MacroKeyData> macroDatas = new ArrayList<>();
		byte[] bytes1 = new byte[pointNum * 4 + 2];
		byte[] bytes2 = new byte[pointNum * 4 + 2];
		byte[] bytes3 = new byte[pointNum * 4 + 2];
		int size = getMacroLength(dataList, keyView.getKeyCode());
		// Each block takes the motor type of the last entry written into it; a block with no
		// entries keeps 0.
		byte motorType1 = 0;
		byte motorType2 = 0;
		byte motorType3 = 0;
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getKeyCode() == keyView.getKeyCode() && dataList.get(i).getProperty() == 13 && dataList.get(i).getUsageIndex() == 0) {
				// A point past the buffer ends the whole loop, so entries for the other usage
				// indexes after it are not written either.
				if (AppHelpers.recordOffset(dataList.get(i), 4, 5) > bytes1.length) {
					break;
				}
				bytes1[0] = dataList.get(i).getMacroKeyType();
				bytes1[1] = (byte) dataList.get(i).getKeyCode();
				motorType1 = dataList.get(i).getMotorType();

				bytes1[AppHelpers.recordOffset(dataList.get(i), 4, 2)] = (byte) KeyMapUtils.byteDeviceX(width, height, dataList.get(i).getX1(), dataList.get(i).getY1());
				bytes1[AppHelpers.recordOffset(dataList.get(i), 4, 3)] = (byte) KeyMapUtils.byteDeviceY(width, height, dataList.get(i).getX1(), dataList.get(i).getY1());
				bytes1[AppHelpers.recordOffset(dataList.get(i), 4, 4)] = (byte) dataList.get(i).getMacroTime();
				bytes1[AppHelpers.recordOffset(dataList.get(i), 4, 5)] = (byte) dataList.get(i).getMacroPauseTime();
			}
			if (dataList.get(i).getKeyCode() == keyView.getKeyCode() && dataList.get(i).getProperty() == 13 && dataList.get(i).getUsageIndex() == 1) {
				if (AppHelpers.recordOffset(dataList.get(i), 4, 5) > bytes1.length) {
					break;
				}
				bytes2[0] = dataList.get(i).getMacroKeyType();
				bytes2[1] = (byte) dataList.get(i).getKeyCode();
				motorType2 = dataList.get(i).getMotorType();

				bytes2[AppHelpers.recordOffset(dataList.get(i), 4, 2)] = (byte) KeyMapUtils.byteDeviceX(width, height, dataList.get(i).getX1(), dataList.get(i).getY1());
				bytes2[AppHelpers.recordOffset(dataList.get(i), 4, 3)] = (byte) KeyMapUtils.byteDeviceY(width, height, dataList.get(i).getX1(), dataList.get(i).getY1());
				bytes2[AppHelpers.recordOffset(dataList.get(i), 4, 4)] = (byte) dataList.get(i).getMacroTime();
				bytes2[AppHelpers.recordOffset(dataList.get(i), 4, 5)] = (byte) dataList.get(i).getMacroPauseTime();
			}
			if (dataList.get(i).getKeyCode() == keyView.getKeyCode() && dataList.get(i).getProperty() == 13 && dataList.get(i).getUsageIndex() == 2) {
				if (AppHelpers.recordOffset(dataList.get(i), 4, 5) > bytes1.length) {
					break;
				}
				bytes3[0] = dataList.get(i).getMacroKeyType();
				bytes3[1] = (byte) dataList.get(i).getKeyCode();
				motorType3 = dataList.get(i).getMotorType();

				bytes3[AppHelpers.recordOffset(dataList.get(i), 4, 2)] = (byte) KeyMapUtils.byteDeviceX(width, height, dataList.get(i).getX1(), dataList.get(i).getY1());
				bytes3[AppHelpers.recordOffset(dataList.get(i), 4, 3)] = (byte) KeyMapUtils.byteDeviceY(width, height, dataList.get(i).getX1(), dataList.get(i).getY1());
				bytes3[AppHelpers.recordOffset(dataList.get(i), 4, 4)] = (byte) dataList.get(i).getMacroTime();
				bytes3[AppHelpers.recordOffset(dataList.get(i), 4, 5)] = (byte) dataList.get(i).getMacroPauseTime();
			}
		}

		// The usage-index-0 block is always added, even when no entry matched and it is all zero.
		macroDatas.add(new MacroKeyData(bytes1, motorType1));
		if (size > 1 && mapVersion > 9) {
			macroDatas.add(new MacroKeyData(bytes2, motorType2));
		}
		if (size > 2 && mapVersion > 9) {
			macroDatas.add(new MacroKeyData(bytes3, motorType3));
		}
		usageMacroKeyData.setMacroKeyDataList(macroDatas);
		usageMacroKeyData.setKeyCode(keyView.getKeyCode());
		usageMacroKeyData.setNum(size);

		return usageMacroKeyData;
	}
	
	/**
	 * Packs the two flags into bits, reverse as bit 0 and exclusive as bit 1: (true, true) gives
	 * 3, (false, true) 1, (true, false) 2 and (false, false) 0. parseKeyLayout's type-6 branch
	 * decodes these same values from P2yh.
	 */
	public static int computeFlagBits(boolean exclusive, boolean reverse) {
		if (exclusive && reverse) {
			return 3;
		} else if (!exclusive && reverse) {
			return 1;
		} else if (exclusive && !reverse) {
			return 2;
		}
		return 0;
	}
	
	/**
	 * Reports whether any entry's saved field is false; a null or empty list counts as fully
	 * saved.
	 */
	public static boolean hasUnsavedKey(ArrayList<CommonAdvancedKeyView> dataList) {
		if (dataList != null && dataList.size() > 0) {
			for (CommonAdvancedKeyView view : dataList) {
				if (!view.saved) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Counts macro heads, meaning property-13 entries with index 0, and returns true as soon as
	 * the count equals the connected device's maximum macro number. It returns false when the list
	 * ends first. The comparison runs after every entry, not only after heads.
	 */
	public static boolean isMacroLimitReached(ArrayList<CommonAdvancedKeyView> dataList) {
		int num = 0;
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getProperty() == 13 && dataList.get(i).getIndex() == 0) {
				num++;
			}
			if (num == MyApplication.instance.gameDeviceBean
					.getDeviceInfo().getMaxMacro()) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * Checks keyCode against the connected device's supported key code list, and a null list
	 * accepts every code. For the device codes "1321" and "1281", four more codes are appended to
	 * the returned list before the search.
	 */
	public static boolean isKeyCodeSupported(int keyCode) {
		ArrayList<Integer> list = MyApplication.instance.gameDeviceBean.getDevSupKeyCodeList();
		String deviceCode = AppHelpers.deviceCode(MyApplication.instance.gameDeviceBean.getDeviceInfo(), new StringBuilder());
		if (list != null && ("1321".equals(deviceCode) || "1281".equals(deviceCode))) {
			list.add(174);
			list.add(172);
			list.add(170);
			list.add(168);
		}
		if (list == null) {
			return true;
		}

		for (int i = 0; i < list.size(); i++) {
			if (keyCode == list.get(i)) {
				return true;
			}
		}
		return false;
	}
	
	/**
	 * True when any entry has this key code, whatever its property or index.
	 */
	public static boolean hasKeyCode(ArrayList<CommonAdvancedKeyView> dataList, int keyCode) {
		for (CommonAdvancedKeyView view : dataList) {
			if (view.getKeyCode() == keyCode) {
				return true;
			}
		}
		return false;
	}

	/**
	 * A key counts as having usage macros when any of its property-13 entries has a non-zero usage
	 * index; entries at usage index 0 alone do not count. encodeKeyLayout, updateMacroPauseTime
	 * and findTopKeyView branch on this.
	 */
	public static boolean hasUsageMacro(ArrayList<CommonAdvancedKeyView> dataList, int keyCode) {
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getProperty() == 13 && dataList.get(i).getKeyCode() == keyCode) {
				if (dataList.get(i).getUsageIndex() != 0) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Returns a new list without the property-7 entries, the kind createFirstComKeyView makes; the
	 * input list is not changed.
	 */
	public static ArrayList<CommonAdvancedKeyView> excludeProperty7Keys(ArrayList<CommonAdvancedKeyView> dataList) {
		ArrayList<CommonAdvancedKeyView> list = new ArrayList<>();
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getProperty() != 7) {
				list.add(dataList.get(i));
			}
		}
		return list;
	}
	
	/**
	 * Removes in place the first property-13 entry that matches keyView's key code, index and
	 * usage index; later duplicates stay. Breaking right after remove avoids walking indexes that
	 * have shifted down.
	 */
	public static void removeMacroEntry(ArrayList<CommonAdvancedKeyView> dataList, CommonAdvancedKeyView keyView) {
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getProperty() == 13 && dataList.get(i).getKeyCode() == keyView.getKeyCode() && dataList.get(i).getIndex() == keyView.getIndex()
					&& dataList.get(i).getUsageIndex() == keyView.getUsageIndex()) {
				dataList.remove(i);
				break;
			}
		}
	}
	
	/**
	 * Returns a new list that drops every property-13 entry of keyCode at usageIndex and keeps all
	 * others in their order.
	 */
	public static ArrayList<CommonAdvancedKeyView> removeUsageMacro(ArrayList<CommonAdvancedKeyView> dataList, int keyCode, int usageIndex) {
		ArrayList<CommonAdvancedKeyView> list = new ArrayList<>();
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getProperty() != 13 || dataList.get(i).getKeyCode() != keyCode || dataList.get(i).getUsageIndex() != usageIndex) {
				list.add(dataList.get(i));
			}
		}
		return list;
	}
	
	/**
	 * Decodes a layout payload into views. The payload holds a header, then ten-byte key records:
	 * keyCnt records from offset 10 for map version 5 and up, or 24 fixed records from offset 24
	 * below that. After them come upKeyNum macro blocks of 2 + sendKeyNum*4 bytes and, when the
	 * length matches exactly, one motor byte per key record and per macro block. Key records
	 * become views first, so multi-usage views already exist when the macro blocks are matched
	 * against them afterwards.
	 */
	public static ArrayList<CommonAdvancedKeyView> parseKeyLayout(Context context, int channelInfo, byte[] keyData, float screenWidth, float screenHeight, int upKeyNum, int sendKeyNum, int mapVersion, int keyCnt) {
		ArrayList<CommonAdvancedKeyView> result = new ArrayList<>();
		ArrayList<NormalKey> gpNormalKeys = new ArrayList<>();
		ArrayList<NewMacroKey> macroKeys = new ArrayList<>();

		// For channel 1001 with map version 5 or more, missing counts are inferred from the
		// payload length. A length of 596 gives 3 macro blocks, 782 and 1142 give 6, 1142 uses 30
		// points per block and every other length 15, always with 40 key records. Each of those
		// lengths equals 10*(40+1) plus the macro area, e.g. 1142 = 410 + 6*(2+30*4).
		if (channelInfo == 1001 && (upKeyNum == 0 || sendKeyNum == 0 || keyCnt == 0)
				&& mapVersion >= 5) {
			upKeyNum = keyData.length == 596 ? 3 : 0;
			if (keyData.length == 782 || keyData.length == 1142) {
				upKeyNum = 6;
			}
			sendKeyNum = keyData.length == 1142 ? 30 : 15;
			keyCnt = 40;
		}

		// Bytes 5–6 and 7–8 hold the two screen dimensions encodeKeyLayout writes as xScreen and
		// yScreen. Byte 4 holds the flag byte it writes, passed on as joystickReverse to every
		// coordinate helper.
		int channelDirection = KeyMapUtils.u16LowHigh(keyData[5], keyData[6]);
		int channelDistance = KeyMapUtils.u16LowHigh(keyData[7], keyData[8]);
		byte joystickReverse = keyData[4];

		// The byte encodeKeyLayout fills from a property-7 view sits right after the header: byte
		// 9 for map version 5 and up, byte 23 in the legacy layout.
		int indexA = (mapVersion >= 5) ? 9 : 23;

		int firstComKeyVal = (keyData[indexA] & 0xff);
		KeyMapping map = StringUtils.getComKeyMapping(firstComKeyVal);
		// A mapping type of -1 means no such view is added. Otherwise a property-7 view is placed
		// at the application's retryCount/scanCount values when both are positive, and at two
		// thirds of the screen in each direction otherwise. map.name is passed as firstComKeyText
		// to the later factories either way.
		if (map.type != -1) {
			MyApplication application = MyApplication.instance;
			int retryCount = application.retryCount;
			int scanCount = application.scanCount;
			if (retryCount > 0 && scanCount > 0) {
				result.add(createFirstComKeyView(context, StringUtils.getKeyCode(map.name), map.name, retryCount, scanCount));
			} else {
				result.add(createFirstComKeyView(context, StringUtils.getKeyCode(map.name), map.name, (int) (screenWidth * 2 / 3), (int) (screenHeight * 2 / 3)));
			}
		}

		// With sendKeyNum 15 and upKeyNum 6, each block is 62 bytes and the macro area 372 bytes;
		// with keyCnt 40 there are 46 motor bytes.
		int macroDataLen = 2 + sendKeyNum * 4;
		int macroDataTotalLen = macroDataLen * upKeyNum;
		int btnNum = upKeyNum + keyCnt;

		byte[] motorBit = null;
		int btnNumCount = 0;

		// 末尾附带每个按键和宏的马达数据
		if (keyData.length == 10 * (keyCnt + 1) + macroDataTotalLen + btnNum) {
			motorBit = new byte[btnNum];
			btnNumCount = btnNum;
			System.arraycopy(keyData, keyData.length - btnNum, motorBit, 0, btnNum);
		}

		if (mapVersion >= 5) {
			byte[] motorByteBit = motorBit;
			for (int i = 0; i < keyCnt; i++) {
				// Stops before a record whose last byte would reach the macro area, or the motor
				// tail when present, so a short payload yields fewer records instead of reading
				// macro bytes as keys.
				if (i * 10 + 9 + 10 > keyData.length - (macroDataTotalLen + btnNumCount)) {
					break;
				}
				NormalKey gpKey = new NormalKey();
				gpKey.setType(keyData[10 + i * 10]);
				gpKey.setCode(keyData[10 + i * 10 + 1]);
				gpKey.setP1xl(keyData[10 + i * 10 + 2]);
				gpKey.setP1xh(keyData[10 + i * 10 + 3]);
				gpKey.setP1yl(keyData[10 + i * 10 + 4]);
				gpKey.setP1yh(keyData[10 + i * 10 + 5]);
				gpKey.setP2xl(keyData[10 + i * 10 + 6]);
				gpKey.setP2xh(keyData[10 + i * 10 + 7]);
				gpKey.setP2yl(keyData[10 + i * 10 + 8]);
				gpKey.setP2yh(keyData[10 + i * 10 + 9]);
				// Motor byte i belongs to key record i.
				gpKey.setMotorType((motorByteBit != null) ? motorByteBit[i] : 0x00);
				gpNormalKeys.add(gpKey);
			}
		} else {
			// In the legacy slots, byte 9 (left) and byte 16 (right) hold 0 for a property-12
			// joystick or 1 for property 11, and any other value means no joystick view. y is
			// flipped as channelDirection minus the stored value, because encodeKeyLayout writes
			// width minus Y1 there.
			if (keyData[9] == 0 || keyData[9] == 1) {
				int type = (keyData[9] == 0) ? 12 : 11;
				// x scales the stored value from the channelDistance range to screenWidth, and y
				// from channelDirection to screenHeight; a stored x of 960 with channelDistance
				// 1920 on a 2400-pixel screen gives 1200.
				int x = (int) (KeyMapUtils.u16LowHigh(keyData[12], keyData[13]) * screenWidth / channelDistance);
				int y = (int) ((channelDirection - KeyMapUtils.u16LowHigh(keyData[10], keyData[11])) * screenHeight / channelDirection);
				// For property 12 the 16-bit value at bytes 14–15 is scaled into a pixel radius.
				// For property 11 only byte 14 is used, as the speed the legacy encoder writes
				// there.
				int sensitivity = (keyData[9] == 0) ? ((int) (screenHeight / channelDirection * KeyMapUtils.u16LowHigh(keyData[14], keyData[15])))
						: keyData[14];
				result.add(createKeyView(context, 240, "jl", type, x, y, sensitivity, map.name));
			}
			if (keyData[16] == 0 || keyData[16] == 1) {
				int type = (keyData[16] == 0) ? 12 : 11;
				int x = (int) (KeyMapUtils.u16LowHigh(keyData[19], keyData[20]) * screenWidth / channelDistance);
				int y = (int) ((channelDirection - KeyMapUtils.u16LowHigh(keyData[17], keyData[18])) * screenHeight / channelDirection);
				int sensitivity = (keyData[16] == 0) ? ((int) (screenHeight / channelDirection * KeyMapUtils.u16LowHigh(keyData[21], keyData[22])))
						: keyData[21];
				result.add(createKeyView(context, 239, "jr", type, x, y, sensitivity, map.name));
			}

			// The legacy layout always has exactly 24 records at offset 24, and any motor bytes
			// are ignored here.
			for (int i = 0; i < 24; i++) {
				NormalKey gpKey = new NormalKey();
				gpKey.setType(keyData[24 + i * 10]);
				gpKey.setCode(keyData[24 + i * 10 + 1]);
				gpKey.setP1xl(keyData[24 + i * 10 + 2]);
				gpKey.setP1xh(keyData[24 + i * 10 + 3]);
				gpKey.setP1yl(keyData[24 + i * 10 + 4]);
				gpKey.setP1yh(keyData[24 + i * 10 + 5]);
				gpKey.setP2xl(keyData[24 + i * 10 + 6]);
				gpKey.setP2xh(keyData[24 + i * 10 + 7]);
				gpKey.setP2yl(keyData[24 + i * 10 + 8]);
				gpKey.setP2yh(keyData[24 + i * 10 + 9]);
				gpKey.setMotorType((byte) 0x00);
				gpNormalKeys.add(gpKey);
			}
		}

		// Records with no mapping for their key code, or with a mapping type other than 0, are
		// skipped entirely. Each record type below is tested with its own if, so a record only
		// produces the views of the branch matching its type byte.
		for (int i = 0; i < gpNormalKeys.size(); i++) {
			KeyMapping mapping = StringUtils.getKeyMapping(gpNormalKeys.get(i).getCode() & 0xff);
			if (mapping != null && mapping.type == 0) {
				// Types 1 and 7 become single positioned views: property 0 for type 1 and property
				// 8 for type 7, the reverse of encodeKeyLayout writing property 0 as type 1 and
				// property 8 as type 7.
				if (gpNormalKeys.get(i).getType() == 1 || gpNormalKeys.get(i).getType() == 7) {
					if (gpNormalKeys.get(i).getType() == 7 && map.type != -1) {
						result.add(createPositionedKeyView(gpNormalKeys.get(i).getMotorType(),
								gpNormalKeys.get(i).getCode() & 0xff,
								(gpNormalKeys.get(i).getType() == 1) ? 0 : 8,
								KeyMapUtils.keyPoint1X(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)),
								KeyMapUtils.keyPoint1Y(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)), 0, context, mapping.name, map.name));
					} else {
						result.add(createPositionedKeyView(gpNormalKeys.get(i).getMotorType(),
								gpNormalKeys.get(i).getCode() & 0xff,
								(gpNormalKeys.get(i).getType() == 1) ? 0 : 8,
								KeyMapUtils.keyPoint1X(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)),
								KeyMapUtils.keyPoint1Y(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)), 0, context, mapping.name, map.name));
					}
				}
				// Types 2 and 3 carry two points and become two views with property 4 or 5: index
				// 0 from point 1 and index 1 from point 2. encodeKeyLayout joins them again
				// through findSecondaryKey.
				if (gpNormalKeys.get(i).getType() == 2 || gpNormalKeys.get(i).getType() == 3) {
					result.add(createPositionedKeyView(gpNormalKeys.get(i).getMotorType(),
							gpNormalKeys.get(i).getCode() & 0xff,
							(gpNormalKeys.get(i).getType() == 2) ? 4 : 5,
							KeyMapUtils.keyPoint1X(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)),
							KeyMapUtils.keyPoint1Y(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)), 0, context, mapping.name, map.name));
					result.add(createPositionedKeyView(gpNormalKeys.get(i).getMotorType(),
							gpNormalKeys.get(i).getCode() & 0xff,
							(gpNormalKeys.get(i).getType() == 2) ? 4 : 5,
							KeyMapUtils.keyPoint2X(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)),
							KeyMapUtils.keyPoint2Y(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)), 1, context, mapping.name, map.name));
				}
				// Type 4 becomes a property-6 view from point 1.
				if (gpNormalKeys.get(i).getType() == 4) {
					result.add(createPositionedKeyView(gpNormalKeys.get(i).getMotorType(),
							gpNormalKeys.get(i).getCode() & 0xff, 6,
							KeyMapUtils.keyPoint1X(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)),
							KeyMapUtils.keyPoint1Y(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)), 0, context, mapping.name, map.name));
				}
				// Type 5 becomes a property-2 view from point 1.
				if (gpNormalKeys.get(i).getType() == 5) {
					result.add(createPositionedKeyView(gpNormalKeys.get(i).getMotorType(),
							gpNormalKeys.get(i).getCode() & 0xff, 2,
							KeyMapUtils.keyPoint1X(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)),
							KeyMapUtils.keyPoint1Y(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)), 0, context, mapping.name, map.name));
				}
				if (gpNormalKeys.get(i).getType() == 6) {
					// Type-6 records branch on P2xl. Values 1, 2 and 3 become bindable views of
					// that property whose radius holds the 16-bit length in P2xh/P2yl, and 5
					// becomes a directional property-6 view with its speed from P2xh. Other P2xl
					// values produce no view.
					if (gpNormalKeys.get(i).getP2xl() == 1 || gpNormalKeys.get(i).getP2xl() == 2 || gpNormalKeys.get(i).getP2xl() == 3) {
						int property = (gpNormalKeys.get(i).getP2xl() == 1) ? 1
								: ((gpNormalKeys.get(i).getP2xl() == 2) ? 2 : 3);
						int x = KeyMapUtils.keyPoint1X(joystickReverse, screenWidth, screenHeight, channelDirection,
								channelDistance, gpNormalKeys.get(i));
						int y = KeyMapUtils.keyPoint1Y(joystickReverse, screenWidth, screenHeight, channelDirection,
								channelDistance, gpNormalKeys.get(i));
						// P2yh holds the value computeFlagBits produced: 3 gives exclusive and
						// reverse, 2 exclusive only, 1 reverse only and 0 neither.
						boolean exclusive = (gpNormalKeys.get(i).getP2yh() != 0 && gpNormalKeys.get(i).getP2yh() != 1);
						boolean reverse = (gpNormalKeys.get(i).getP2yh() != 0 && (gpNormalKeys.get(i).getP2yh() == 1 || gpNormalKeys.get(i).getP2yh() != 2));
						int macroKeyLength = KeyMapUtils.u16LowHigh(gpNormalKeys.get(i).getP2xh(), gpNormalKeys.get(i).getP2yl());
						byte motorType = gpNormalKeys.get(i).getMotorType();
						result.add(createBindableKeyView(context, gpNormalKeys.get(i).getCode() & 0xff, mapping.name, property, x, y, exclusive, reverse, macroKeyLength, map.name, 0, motorType, 0));
					}
					if (gpNormalKeys.get(i).getP2xl() == 5) {
						int x = KeyMapUtils.keyPoint1X(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i));
						int y = KeyMapUtils.keyPoint1Y(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i));
						int speed = gpNormalKeys.get(i).getP2xh();
						// For directional keys, only a P2yh of exactly 2 counts as exclusive.
						boolean exclusive = (gpNormalKeys.get(i).getP2yh() == 2);
						byte motorType = gpNormalKeys.get(i).getMotorType();
						result.add(createDirectionalKeyView(context, gpNormalKeys.get(i).getCode() & 0xff, mapping.name, x,
								y, speed, exclusive, map.name, motorType));
					}
				}
				// Type 8 yields two property-9 views from the record's two byte points, with index
				// 0 and 1, both carrying sensitivity P2xl and mode P2xh.
				if (gpNormalKeys.get(i).getType() == 8) {
					result.add(createSpeedKeyView(context, gpNormalKeys.get(i).getCode() & 0xff, mapping.name,
							KeyMapUtils.bytePoint1X(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)),
							KeyMapUtils.bytePoint1Y(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)),
							gpNormalKeys.get(i).getP2xl(), gpNormalKeys.get(i).getP2xh(), map.name, 0, gpNormalKeys.get(i).getMotorType()));
					result.add(createSpeedKeyView(context, gpNormalKeys.get(i).getCode() & 0xff, mapping.name,
							KeyMapUtils.bytePoint2X(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)),
							KeyMapUtils.bytePoint2Y(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)),
							gpNormalKeys.get(i).getP2xl(), gpNormalKeys.get(i).getP2xh(), map.name, 1, gpNormalKeys.get(i).getMotorType()));
				}
				if (gpNormalKeys.get(i).getType() == 9) {
					result.add(createFrequencyKeyView(gpNormalKeys.get(i).getMotorType(),
							gpNormalKeys.get(i).getCode() & 0xff,
							KeyMapUtils.keyPoint1X(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)),
							KeyMapUtils.keyPoint1Y(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i)),
							gpNormalKeys.get(i).getP2xl(), context, mapping.name, map.name));
				}
				// The slow-mode fields depend on the connected device's map version, not on the
				// mapVersion argument. Above 11, P1yl splits into nibbles: the low nibble is the
				// speed and the high nibble the slow-mode speed, so 0x35 gives 5 and 3. P1yh is
				// then the slow-mode key code and the two low bits of P2xl the slow-mode type. At
				// 11 or below, P1yl is the whole speed and the other fields are 0.
				if (gpNormalKeys.get(i).getType() == 10) {
					DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
					int code = gpNormalKeys.get(i).getCode() & 0xff;
					int x = KeyMapUtils.bytePoint1X(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i));
					int y = KeyMapUtils.bytePoint1Y(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i));
					int slowModeSpeed = (deviceInfo.getMapVersion() > 11) ? (gpNormalKeys.get(i).getP1yl() & 0x0f) : gpNormalKeys.get(i).getP1yl();
					int slowModeKeyCode = (deviceInfo.getMapVersion() > 11) ? (gpNormalKeys.get(i).getP1yh() & 0xff) : 0;
					int slowModeNormalSpeed = (deviceInfo.getMapVersion() > 11) ? ((gpNormalKeys.get(i).getP1yl() & 0xf0) >> 4) : 0;
					int slowModeSpeedType = (deviceInfo.getMapVersion() > 11) ? (((gpNormalKeys.get(i).getP2xl() & 0x01) + (gpNormalKeys.get(i).getP2xl() & 0x02))) : 0;
					// Bit 0x04 of P2xl counts only when the device map version is above 13 and the
					// device supports sensor mode; createSlowModeKeyView turns exactly 0x04 into
					// the open-sensor flag.
					int sensorModeType = (deviceInfo.getMapVersion() > 13 && deviceInfo.isSupportSensorMode()) ? (gpNormalKeys.get(i).getP2xl() & 0x04) : 0;
					byte motorType = gpNormalKeys.get(i).getMotorType();
					result.add(createSlowModeKeyView(context, code, mapping.name, x, y, slowModeSpeed, slowModeKeyCode, slowModeNormalSpeed, slowModeSpeedType, sensorModeType, map.name, motorType));
				}
				// A P2xl value of 128 or more means type 1 with the excess as delay, so 138 gives
				// type 1 and delay 10. Below 128 it means type 0 with no delay, the inverse of
				// encodeKeyLayout adding 128.
				if (gpNormalKeys.get(i).getType() == 11) {
					int code = gpNormalKeys.get(i).getCode() & 0xff;
					int x = KeyMapUtils.bytePoint1X(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i));
					int y = KeyMapUtils.bytePoint1Y(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i));
					int radius = KeyMapUtils.joystickRadius(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i).getP1yl(), gpNormalKeys.get(i).getP1yh());
					int type = ((gpNormalKeys.get(i).getP2xl() & 0xff) >= 128) ? 1 : 0;
					int delayTime = ((gpNormalKeys.get(i).getP2xl() & 0xff) >= 128)
							? (gpNormalKeys.get(i).getP2xl() & 0xff) - 128 : 0;
					int slowKeycode = gpNormalKeys.get(i).getP2xh() & 0xff;
					byte motorType = gpNormalKeys.get(i).getMotorType();
					result.add(createRadiusKeyView(context, code, mapping.name, x, y, radius, type, delayTime, slowKeycode, map.name, motorType));
				}
				// For type 15, P1yl is the cycle, P1yh the strength and P2xh the type, and a P2yl
				// of 1 means exclusive. P2xl is a key code whose mapping name becomes the
				// view_joystick value, with 0 stored as "-1".
				if (gpNormalKeys.get(i).getType() == 15) {
					int code = gpNormalKeys.get(i).getCode() & 0xff;
					int x = KeyMapUtils.bytePoint1X(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i));
					int y = KeyMapUtils.bytePoint1Y(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i));
					int cycle = gpNormalKeys.get(i).getP1yl() & 0xff;
					int strength = gpNormalKeys.get(i).getP1yh() & 0xff;
					String viewJoystick = ((gpNormalKeys.get(i).getP2xl() & 0xff) == 0) ? "-1"
							: StringUtils.getKeyMapping(gpNormalKeys.get(i).getP2xl() & 0xff).name;
					int type = gpNormalKeys.get(i).getP2xh() & 0xff;
					byte motorType = gpNormalKeys.get(i).getMotorType();
					boolean exclusive = gpNormalKeys.get(i).getP2yl() == 1;
					result.add(createCycleKeyView(context, code, mapping.name, x, y, cycle, strength, viewJoystick, type, map.name, motorType, exclusive));
				}
				// Type-19 records are dropped unless the connected device's map version is at
				// least 15 and it supports sensor mode. P1yh is passed on and becomes the
				// exclusive flag when it equals 1.
				if (gpNormalKeys.get(i).getType() == 19) {
					DeviceInfos deviceInfo = MyApplication.instance.gameDeviceBean.getDeviceInfo();
					if (deviceInfo.getMapVersion() >= 15 && deviceInfo.isSupportSensorMode()) {
						int code = gpNormalKeys.get(i).getCode() & 0xff;
						int x = KeyMapUtils.bytePoint1X(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i));
						int y = KeyMapUtils.bytePoint1Y(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i));
						int speed = gpNormalKeys.get(i).getP1yl() & 0xff;
						int exclusive = gpNormalKeys.get(i).getP1yh() & 0xff;
						result.add(createSensorKeyView(gpNormalKeys.get(i).getMotorType(), code, x, y, speed, exclusive, context, mapping.name, map.name));
					}
				}
				if (gpNormalKeys.get(i).getType() == 20) {
					int code = gpNormalKeys.get(i).getCode() & 0xff;
					int x = KeyMapUtils.bytePoint1X(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i));
					int y = KeyMapUtils.bytePoint1Y(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, gpNormalKeys.get(i));
					int index = 0;
					byte motorType = gpNormalKeys.get(i).getMotorType();
					result.add(createProperty20View(motorType, code, x, y, index, context, mapping.name, map.name));
				}

				// A type-18 view is placed at one third of the screen and carries the count and
				// block numbers that toGpNormalKeys wrote.
				if (gpNormalKeys.get(i).getType() == 18) {
					int code = gpNormalKeys.get(i).getCode() & 0xff;
					int num = gpNormalKeys.get(i).getP1xl() & 0xff;
					int m1 = gpNormalKeys.get(i).getP1xh() & 0xff;
					int m2 = gpNormalKeys.get(i).getP1yl() & 0xff;
					int m3 = gpNormalKeys.get(i).getP1yh() & 0xff;
					int m4 = gpNormalKeys.get(i).getP2xl() & 0xff;
					int m5 = gpNormalKeys.get(i).getP2xh() & 0xff;
					int m6 = gpNormalKeys.get(i).getP2yl() & 0xff;
					int spareByte = gpNormalKeys.get(i).getP2yh() & 0xff;
					result.add(createMultiUsageMacroView(context, code, mapping.name, (int) (screenWidth / 3), (int) (screenHeight / 3), num, m1, m2, m3, m4, m5, m6, spareByte));
				}
			}
		}

		// Macro blocks are read only when both counts are non-zero. They are taken from the bytes
		// just before the motor tail, or from the very end when there is none. If the payload is
		// not longer than the macro area, the buffer stays zero and no block is parsed.
		if (upKeyNum != 0 && sendKeyNum != 0) {
			byte[] macroData = new byte[macroDataTotalLen];
			Log.i("datapro----", "datapro: " + StringUtils.toHexString(keyData));
			if (keyData.length > macroDataTotalLen) {
				int copyLength = macroDataTotalLen + ((motorBit != null) ? motorBit.length : 0);
				System.arraycopy(keyData, keyData.length - copyLength, macroData, 0, macroDataTotalLen);
			}
			for (int i = 0; i < upKeyNum; i++) {
				byte[] singleMacro = new byte[macroDataLen];
				System.arraycopy(macroData, i * macroDataLen, singleMacro, 0, macroDataLen);
				Log.i("macrodata", "macrodata: " + StringUtils.toHexString(singleMacro));
				Log.i("byteArrayToCommonAdvancedKeyViewList", "byteArrayToCommonAdvancedKeyViewList: " + ((singleMacro[0] == 14 || singleMacro[0] == 16 || singleMacro[0] == 17)));
				// Only blocks whose first byte is 14, 16 or 17 are parsed, so all-zero blocks are
				// skipped. A block whose key code has a property-15 view becomes usage-macro
				// points; otherwise it becomes plain macro points. Its motor byte follows the
				// keyCnt key bytes in the tail.
				if (singleMacro[0] == 14 || singleMacro[0] == 16 || singleMacro[0] == 17) {
					Log.i("keycode", "byteArrayToCommonAdvancedKeyViewList: " + upKeyNum + "_____" + (singleMacro[1] & 0xff));
					CommonAdvancedKeyView keyView = findMultiUsageKey(result, singleMacro[1] & 0xff);
					if (keyView != null) {
						macroKeys.addAll(parseUsageMacroKeys(keyView, i, singleMacro, sendKeyNum, (motorBit != null) ? motorBit[keyCnt + i] : 0x00));
					} else {
						macroKeys.addAll(parseMacroKeys(singleMacro, sendKeyNum, (motorBit != null) ? motorBit[keyCnt + i] : 0x00));
					}
				}
			}

			// Each decoded point becomes its own property-13 view, placed by the macro point
			// helpers, with time and pause read as unsigned bytes in the range 0 to 255.
			if (macroKeys.size() > 0) {
				for (int i = 0; i < macroKeys.size(); i++) {
					Log.i("mNewMacroKeyList", "mNewMacroKeyList: PointX:" + (int) macroKeys.get(i).getPointX() + "---PointY:" + (int) macroKeys.get(i).getPointY());
					KeyMapping mapping = StringUtils.getKeyMapping(macroKeys.get(i).getKeyCode() & 0xff);
					result.add(createMacroKeyView(context, macroKeys.get(i).getKeyCode() & 0xff, mapping.name,
							KeyMapUtils.macroPointX(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, macroKeys.get(i)),
							KeyMapUtils.macroPointY(joystickReverse, screenWidth, screenHeight, channelDirection, channelDistance, macroKeys.get(i)),
							macroKeys.get(i).getType(), macroKeys.get(i).getPointMacroTime() & 0xff,
							macroKeys.get(i).getPointPauseTime() & 0xff, macroKeys.get(i).getIndex(),
							macroKeys.get(i).isUsageMacroKey(), macroKeys.get(i).getUsageIndex(), macroKeys.get(i).getMotorType()));
				}
			}
		}

		return result;
	}
	
	/**
	 * Reads the 4-byte points of one macro block, starting at offset 2; each point also carries
	 * the block's byte 0 and byte 1 (macro type and key code). Reading stops after pointLen
	 * points, at an all-zero point, or right after a point whose fourth byte is 255.
	 */
	public static ArrayList<NewMacroKey> parseMacroKeys(byte[] macroData, int pointLen, byte motorType) {
		ArrayList<NewMacroKey> macroKeys = new ArrayList<>();
		for (int i = 0; i < pointLen; i++) {
			if ((macroData[2 + i * 4] & 0xff) == 0 && (macroData[2 + i * 4 + 1] & 0xff) == 0
					&& (macroData[2 + i * 4 + 2] & 0xff) == 0 && (macroData[2 + i * 4 + 3] & 0xff) == 0) {
				break;
			}
			macroKeys.add(new NewMacroKey(macroData[0], macroData[1],
					macroData[2 + i * 4], macroData[3 + i * 4],
					macroData[4 + i * 4], macroData[5 + i * 4], i, false, 0, motorType));
			if ((macroData[5 + i * 4] & 0xff) == 255) {
				break;
			}
		}
		// The last point's pause is forced to -1 (0xFF as a byte), so the last point in memory
		// always ends the macro. The block must hold at least one non-zero point, because this
		// last element is read unconditionally.
		macroKeys.get(macroKeys.size() - 1).setPointPauseTime((byte) -1);
		return macroKeys;
	}

	/**
	 * Reads points the same way as parseMacroKeys, but flags each as a usage-macro point. Its
	 * usage index is 0 when macroUsageIndex equals getMultiUsageMacro1, 1 when it equals
	 * getMultiUsageMacro2, and 2 otherwise; for a key whose record listed blocks 2, 3 and 4, block
	 * 3 gives usage index 1.
	 */
	public static ArrayList<NewMacroKey> parseUsageMacroKeys(CommonAdvancedKeyView keyView, int macroUsageIndex, byte[] macroData, int pointNum, byte motorType) {
		ArrayList<NewMacroKey> macroKeys = new ArrayList<>();
		for (int i = 0; i < pointNum; i++) {
			if ((macroData[2 + i * 4] & 0xff) == 0 && (macroData[2 + i * 4 + 1] & 0xff) == 0
					&& (macroData[2 + i * 4 + 2] & 0xff) == 0 && (macroData[2 + i * 4 + 3] & 0xff) == 0) {
				break;
			}
			macroKeys.add(new NewMacroKey(macroData[0], macroData[1],
					macroData[2 + i * 4], macroData[3 + i * 4],
					macroData[4 + i * 4], macroData[5 + i * 4], i, true,
					(macroUsageIndex == keyView.getMultiUsageMacro1()) ? 0 : ((macroUsageIndex == keyView.getMultiUsageMacro2()) ? 1 : 2), motorType));
			if ((macroData[5 + i * 4] & 0xff) == 255) {
				break;
			}
		}
		macroKeys.get(macroKeys.size() - 1).setPointPauseTime((byte) -1);
		return macroKeys;
	}
	
	/**
	 * Builds the upload payload from the views: header, ten-byte key records, macro blocks, an
	 * optional motor tail, and a CRC in bytes 0–1. Key records follow the list order of the views
	 * that produce them, with type-18 records appended last, and usage macro blocks come before
	 * plain ones. Writes that would run past the end of the preallocated array are skipped.
	 */
	public static byte[] encodeKeyLayout(ArrayList<CommonAdvancedKeyView> dataList, int width, int height, int mapVersion, int keyNum, int macroNum, int macroPointNum) {
		// 准备需要上传的数据
		byte[] data = null;
		// 获取是否连接的bool值
		boolean isconnect = MyApplication.instance.isConnected;
		boolean isReverseXY = KeyMapUtils.isV31Mode();
		int xScreen;
		int yScreen;

		// Width and height are swapped when exactly one of isReverseXY and isconnect is true; when
		// both or neither are true, xScreen is width.
		xScreen = ((isReverseXY && !isconnect) || (!isReverseXY && isconnect)) ? height : width;
		yScreen = ((isReverseXY && !isconnect) || (!isReverseXY && isconnect)) ? width : height;

		byte[] bytexScreen = KeyMapUtils.toBytesHighFirst(xScreen);
		byte[] byteyScreen = KeyMapUtils.toBytesHighFirst(yScreen);

		byte[] mapStr22 = null;
		if (mapVersion >= 5) {
			// For map version 5 and up the array holds a 10-byte header, keyNum records from
			// offset 10, macroNum blocks of macroPointNum*4+2 bytes, and the device's motor byte
			// count. For example, 40 keys, 6 macros of 15 points and 46 motor bytes give 410 + 372
			// + 46 = 828 bytes, the length parseKeyLayout recognises as carrying a motor tail.
			data = new byte[keyNum * 10 + 10 + macroNum * (macroPointNum * 4 + 2) + MyApplication.instance.gameDeviceBean.getMotorBitNum()];
			mapStr22 = new byte[MyApplication.instance.gameDeviceBean.getMotorBitNum()];
			// The motor tail is filled only when its size equals keyNum + macroNum, one byte per
			// key record and per macro block; otherwise its space stays zero.
			if (MyApplication.instance.gameDeviceBean.getMotorBitNum() != keyNum + macroNum) {
				mapStr22 = null;
			}
			// The flag byte is 8 when points are turned, 1 when the phone model is "tablePc", and
			// otherwise depends on isReverseXY and the connection state. parseKeyLayout reads it
			// back as joystickReverse.
			int flag = KeyMapUtils.isPointsTurned() ? 8 :
					(MyApplication.getPhone().getModel().equalsIgnoreCase("tablePc") ? 1 :
							(isReverseXY ? (isconnect ? 8 : 9) : (isconnect ? 1 : 0)));
			// Byte 2 is set to 2 and byte 3 to the map version in both branches; both lie inside
			// the CRC range.
			data[2] = (byte) 2;
			data[3] = (byte) mapVersion;
			data[4] = (byte) (flag);
			//设置屏幕的宽高
			data[5] = bytexScreen[1];
			data[6] = bytexScreen[0];
			data[7] = byteyScreen[1];
			data[8] = byteyScreen[0];
		} else {
			// Legacy payloads have a fixed 264-byte body, a 24-byte header plus 24 records of 10
			// bytes, followed by the macro blocks and no motor tail.
			data = new byte[macroNum * (macroPointNum * 4 + 2) + 264];
			data[2] = (byte) 2;
			data[3] = (byte) mapVersion;
			data[4] = (byte) 0;
			data[5] = bytexScreen[1];
			data[6] = bytexScreen[0];
			data[7] = byteyScreen[1];
			data[8] = byteyScreen[0];

			// Legacy joysticks are stored in the header, not as records. Property 11 writes marker
			// 1 and a one-byte speed, property 12 marker 0 and a two-byte radius; left names fill
			// bytes 9–15 and right names bytes 16–22. y is stored as width minus Y1, which
			// parseKeyLayout flips back.
			for (int i = 0; i < dataList.size(); i++) {
				if (dataList.get(i).getProperty() == 11) {
					if (dataList.get(i).getName().equalsIgnoreCase("jl") || dataList.get(i).getName().equalsIgnoreCase("JOYSTICK1")
							|| dataList.get(i).getName().equalsIgnoreCase("JOYSTICK3") || dataList.get(i).getName().equalsIgnoreCase("JOYSTICK5")) {
						byte[] y = KeyMapUtils.toBytesHighFirst(width - dataList.get(i).getY1());
						byte[] x = KeyMapUtils.toBytesHighFirst(dataList.get(i).getX1());
						data[9] = 1;
						data[10] = y[1];
						data[11] = y[0];
						data[12] = x[1];
						data[13] = x[0];
						data[14] = (byte) dataList.get(i).getSpeed();
						data[15] = 0;
					}
					if (dataList.get(i).getName().equalsIgnoreCase("jr") || dataList.get(i).getName().equalsIgnoreCase("JOYSTICK2")
							|| dataList.get(i).getName().equalsIgnoreCase("JOYSTICK4")) {
						byte[] y = KeyMapUtils.toBytesHighFirst(width - dataList.get(i).getY1());
						byte[] x = KeyMapUtils.toBytesHighFirst(dataList.get(i).getX1());
						data[16] = 1;
						data[17] = y[1];
						data[18] = y[0];
						data[19] = x[1];
						data[20] = x[0];
						data[21] = (byte) dataList.get(i).getSpeed();
						data[22] = 0;
					}
				}

				if (dataList.get(i).getProperty() == 12) {
					if (dataList.get(i).getName().equalsIgnoreCase("jl") || dataList.get(i).getName().equalsIgnoreCase("JOYSTICK1")
							|| dataList.get(i).getName().equalsIgnoreCase("JOYSTICK3") || dataList.get(i).getName().equalsIgnoreCase("JOYSTICK5")) {
						byte[] y = KeyMapUtils.toBytesHighFirst(width - dataList.get(i).getY1());
						byte[] x = KeyMapUtils.toBytesHighFirst(dataList.get(i).getX1());
						byte[] radius = KeyMapUtils.toBytesHighFirst(dataList.get(i).getRadius());
						data[9] = 0;
						data[10] = y[1];
						data[11] = y[0];
						data[12] = x[1];
						data[13] = x[0];
						data[14] = radius[1];
						data[15] = radius[0];
					}
					if (dataList.get(i).getName().equalsIgnoreCase("jr") || dataList.get(i).getName().equalsIgnoreCase("JOYSTICK2")
							|| dataList.get(i).getName().equalsIgnoreCase("JOYSTICK4")) {
						byte[] y = KeyMapUtils.toBytesHighFirst(width - dataList.get(i).getY1());
						byte[] x = KeyMapUtils.toBytesHighFirst(dataList.get(i).getX1());
						byte[] radius = KeyMapUtils.toBytesHighFirst(dataList.get(i).getRadius());
						data[16] = 0;
						data[17] = y[1];
						data[18] = y[0];
						data[19] = x[1];
						data[20] = x[0];
						data[21] = radius[1];
						data[22] = radius[0];
					}
				}
			}
		}

		// In this second pass, separate property checks turn each view, in list order, into at
		// most one key record or macro entry.
		ArrayList<NormalKey> gpNormalKeys = new ArrayList<>();
		ArrayList<MacroKeyData> macroKeys = new ArrayList<>();
		ArrayList<UsageMacroKeyData> usageMacroKeysList = new ArrayList<>();
		for (int i = 0; i < dataList.size(); i++) {
			// A property-7 view contributes only its key code, at byte 9 or 23; when several
			// exist, the last one wins.
			if (dataList.get(i).getProperty() == 7) {
				data[(mapVersion >= 5) ? 9 : 23] = (byte) StringUtils.getKeyCode(dataList.get(i).getName());
			}

			// Property 0 becomes a type-1 record. When points are turned, the coordinates are
			// mirrored as width minus x and height minus y before being split into two bytes each.
			if (dataList.get(i).getProperty() == 0) {
				byte[] radius = KeyMapUtils.toBytesHighFirst((KeyMapUtils.isPointsTurned() ? width -
						KeyMapUtils.deviceX(width, dataList.get(i).getX1(), dataList.get(i).getY1())
						: KeyMapUtils.deviceX(width, dataList.get(i).getX1(), dataList.get(i).getY1())));
				byte[] percentages = KeyMapUtils.toBytesHighFirst((KeyMapUtils.isPointsTurned() ? height -
						KeyMapUtils.deviceY(height, dataList.get(i).getX1(), dataList.get(i).getY1())
						: KeyMapUtils.deviceY(height, dataList.get(i).getX1(), dataList.get(i).getY1())));
				NormalKey gpNormalKey = new NormalKey();
				// 设置类型
				gpNormalKey.setType((byte) 1);
				// 设置映射键码
				gpNormalKey.setCode((byte) StringUtils.getKeyCode(dataList.get(i).getName()));
				gpNormalKey.setP1xl(radius[1]);
				gpNormalKey.setP1xh(radius[0]);
				gpNormalKey.setP1yl(percentages[1]);
				gpNormalKey.setP1yh(percentages[0]);
				gpNormalKey.setP2xl((byte) 0);
				gpNormalKey.setP2xh((byte) 0);
				gpNormalKey.setP2yl((byte) 0);
				gpNormalKey.setP2yh((byte) 0);
				gpNormalKey.setMotorType(dataList.get(i).getMotorType());
				gpNormalKeys.add(gpNormalKey);
			}

			// Properties 1 to 3 become type-6 records. A non-zero radius is written as a 16-bit
			// length with P2xl equal to the property; a zero radius writes P2xl 4, 5 or 6 with the
			// speed instead. Either way, P2yh gets computeFlagBits of exclusive and reverse.
			if (dataList.get(i).getProperty() == 1 || dataList.get(i).getProperty() == 2
					|| dataList.get(i).getProperty() == 3) {
				byte[] radius = KeyMapUtils.toBytesHighFirst((KeyMapUtils.isPointsTurned() ? width -
						KeyMapUtils.deviceX(width, dataList.get(i).getX1(), dataList.get(i).getY1())
						: KeyMapUtils.deviceX(width, dataList.get(i).getX1(), dataList.get(i).getY1())));
				byte[] percentages = KeyMapUtils.toBytesHighFirst((KeyMapUtils.isPointsTurned() ? height -
						KeyMapUtils.deviceY(height, dataList.get(i).getX1(), dataList.get(i).getY1())
						: KeyMapUtils.deviceY(height, dataList.get(i).getX1(), dataList.get(i).getY1())));
				NormalKey gpNormalKey = new NormalKey();
				// 设置类型
				gpNormalKey.setType((byte) 6);
				// 设置映射键码
				gpNormalKey.setCode((byte) StringUtils.getKeyCode(dataList.get(i).getName()));
				gpNormalKey.setP1xl(radius[1]);
				gpNormalKey.setP1xh(radius[0]);
				gpNormalKey.setP1yl(percentages[1]);
				gpNormalKey.setP1yh(percentages[0]);
				if (dataList.get(i).getRadius() != 0) {
					byte[] macroLength = KeyMapUtils
							.toBytesHighFirst(dataList.get(i).getRadius());
					int property = (dataList.get(i).getProperty() == 1) ? 1
							: ((dataList.get(i).getProperty() == 2) ? 2 : ((dataList.get(i).getProperty() == 3) ? 3 : 1));
					gpNormalKey.setP2xl((byte) property);
					gpNormalKey.setP2xh(macroLength[1]);
					gpNormalKey.setP2yl(macroLength[0]);
					gpNormalKey.setP2yh((byte) computeFlagBits(dataList.get(i).isExclusive(), dataList.get(i).reverse));
				} else {
					int property = (dataList.get(i).getProperty() == 1) ? 4 :
							((dataList.get(i).getProperty() == 2) ? 5 :
									((dataList.get(i).getProperty() == 3) ? 6 : 4));
					gpNormalKey.setP2xl((byte) property);
					gpNormalKey.setP2xh((byte) dataList.get(i).getSpeed());
					gpNormalKey.setP2yl((byte) 0);
					gpNormalKey.setP2yh((byte) computeFlagBits(dataList.get(i).isExclusive(), dataList.get(i).reverse));
				}
				gpNormalKey.setMotorType(dataList.get(i).getMotorType());
				gpNormalKeys.add(gpNormalKey);
			}

			// Only the index-0 view of a property-4 or property-5 pair writes a record, type 2 or
			// 3, with its own point first and its index-1 partner's point second. Without a
			// partner, findSecondaryKey returns the view itself and both points are equal.
			if ((dataList.get(i).getProperty() == 4 || dataList.get(i).getProperty() == 5)
					&& dataList.get(i).getIndex() == 0) {
				byte[] minx = KeyMapUtils.toBytesHighFirst((KeyMapUtils.isPointsTurned() ? width -
						KeyMapUtils.deviceX(width, dataList.get(i).getX1(), dataList.get(i).getY1())
						: KeyMapUtils.deviceX(width, dataList.get(i).getX1(), dataList.get(i).getY1())));
				byte[] miny = KeyMapUtils.toBytesHighFirst((KeyMapUtils.isPointsTurned() ? height -
						KeyMapUtils.deviceY(height, dataList.get(i).getX1(), dataList.get(i).getY1())
						: KeyMapUtils.deviceY(height, dataList.get(i).getX1(), dataList.get(i).getY1())));
				byte[] maxx = KeyMapUtils.toBytesHighFirst((KeyMapUtils.isPointsTurned() ? width -
						KeyMapUtils.deviceX(width, findSecondaryKey(dataList, dataList.get(i)).getX1(), findSecondaryKey(dataList, dataList.get(i)).getY1())
						: KeyMapUtils.deviceX(width, findSecondaryKey(dataList, dataList.get(i)).getX1(), findSecondaryKey(dataList, dataList.get(i)).getY1())));
				byte[] maxy = KeyMapUtils.toBytesHighFirst((KeyMapUtils.isPointsTurned() ? height -
						KeyMapUtils.deviceY(height, findSecondaryKey(dataList, dataList.get(i)).getX1(), findSecondaryKey(dataList, dataList.get(i)).getY1())
						: KeyMapUtils.deviceY(height, findSecondaryKey(dataList, dataList.get(i)).getX1(), findSecondaryKey(dataList, dataList.get(i)).getY1())));
				NormalKey gpNormalKey = new NormalKey();
				// 设置类型
				gpNormalKey.setType((byte) ((dataList.get(i).getProperty() == 4) ? 2 : ((dataList.get(i).getProperty() == 5) ? 3 : 1)));
				// 设置映射键码
				gpNormalKey.setCode((byte) StringUtils.getKeyCode(dataList.get(i).getName()));
				gpNormalKey.setP1xl(minx[1]);
				gpNormalKey.setP1xh(minx[0]);
				gpNormalKey.setP1yl(miny[1]);
				gpNormalKey.setP1yh(miny[0]);
				gpNormalKey.setP2xl(maxx[1]);
				gpNormalKey.setP2xh(maxx[0]);
				gpNormalKey.setP2yl(maxy[1]);
				gpNormalKey.setP2yh(maxy[0]);
				gpNormalKey.setMotorType(dataList.get(i).getMotorType());
				gpNormalKeys.add(gpNormalKey);
			}

			// Property 6 becomes a type-6 record with P2xl 5, the directional case parseKeyLayout
			// decodes.
			if (dataList.get(i).getProperty() == 6) {
				byte[] minx = KeyMapUtils.toBytesHighFirst((KeyMapUtils.isPointsTurned() ? width -
						KeyMapUtils.deviceX(width, dataList.get(i).getX1(), dataList.get(i).getY1())
						: KeyMapUtils.deviceX(width, dataList.get(i).getX1(), dataList.get(i).getY1())));
				byte[] miny = KeyMapUtils.toBytesHighFirst((KeyMapUtils.isPointsTurned() ? height -
						KeyMapUtils.deviceY(height, dataList.get(i).getX1(), dataList.get(i).getY1())
						: KeyMapUtils.deviceY(height, dataList.get(i).getX1(), dataList.get(i).getY1())));

				NormalKey gpNormalKey = new NormalKey();
				// 设置类型
				gpNormalKey.setType((byte) 6);
				// 设置映射键码
				gpNormalKey.setCode((byte) StringUtils.getKeyCode(dataList.get(i).getName()));
				gpNormalKey.setP1xl(minx[1]);
				gpNormalKey.setP1xh(minx[0]);
				gpNormalKey.setP1yl(miny[1]);
				gpNormalKey.setP1yh(miny[0]);
				gpNormalKey.setP2xl((byte) 5);
				gpNormalKey.setP2xh((byte) dataList.get(i).getSpeed());
				gpNormalKey.setP2yl((byte) 0);
				gpNormalKey.setP2yh((byte) computeFlagBits(dataList.get(i).isExclusive(), dataList.get(i).reverse));
				gpNormalKey.setMotorType(dataList.get(i).getMotorType());
				gpNormalKeys.add(gpNormalKey);
			}

			// Property 8 becomes a type-7 record; unlike the other properties, its code comes from
			// getComKeyCode.
			if (dataList.get(i).getProperty() == 8) {
				byte[] minx = KeyMapUtils.toBytesHighFirst((KeyMapUtils.isPointsTurned() ? width -
						KeyMapUtils.deviceX(width, dataList.get(i).getX1(), dataList.get(i).getY1())
						: KeyMapUtils.deviceX(width, dataList.get(i).getX1(), dataList.get(i).getY1())));
				byte[] miny = KeyMapUtils.toBytesHighFirst((KeyMapUtils.isPointsTurned() ? height -
						KeyMapUtils.deviceY(height, dataList.get(i).getX1(), dataList.get(i).getY1())
						: KeyMapUtils.deviceY(height, dataList.get(i).getX1(), dataList.get(i).getY1())));

				NormalKey gpNormalKey = new NormalKey();
				// 设置类型
				gpNormalKey.setType((byte) 7);
				// 设置映射键码
				gpNormalKey.setCode((byte) StringUtils.getComKeyCode(dataList.get(i).getName()));
				gpNormalKey.setP1xl(minx[1]);
				gpNormalKey.setP1xh(minx[0]);
				gpNormalKey.setP1yl(miny[1]);
				gpNormalKey.setP1yh(miny[0]);
				gpNormalKey.setP2xl((byte) 0);
				gpNormalKey.setP2xh((byte) 0);
				gpNormalKey.setP2yl((byte) 0);
				gpNormalKey.setP2yh((byte) 0);
				gpNormalKey.setMotorType(dataList.get(i).getMotorType());
				gpNormalKeys.add(gpNormalKey);
			}

			// Only index 0 of a property-9 pair writes a type-8 record: both points as one-byte
			// device coordinates, the speed in P2xl and the type in P2xh.
			if (dataList.get(i).getProperty() == 9 && dataList.get(i).getIndex() == 0) {
				NormalKey gpNormalKey = new NormalKey();
				// 设置类型
				gpNormalKey.setType((byte) 8);
				// 设置映射键码
				gpNormalKey.setCode((byte) StringUtils.getKeyCode(dataList.get(i).getName()));
				gpNormalKey.setP1xl((byte) KeyMapUtils.byteDeviceX(width, height, dataList.get(i).getX1(), dataList.get(i).getY1()));
				gpNormalKey.setP1xh((byte) KeyMapUtils.byteDeviceY(width, height, dataList.get(i).getX1(), dataList.get(i).getY1()));
				gpNormalKey.setP1yl((byte) KeyMapUtils.byteDeviceX(width, height, findSecondaryKey(dataList, dataList.get(i)).getX1(), findSecondaryKey(dataList, dataList.get(i)).getY1()));
				gpNormalKey.setP1yh((byte) KeyMapUtils.byteDeviceY(width, height, findSecondaryKey(dataList, dataList.get(i)).getX1(), findSecondaryKey(dataList, dataList.get(i)).getY1()));
				gpNormalKey.setP2xl((byte) dataList.get(i).getSpeed());
				gpNormalKey.setP2xh((byte) dataList.get(i).getType());
				gpNormalKey.setP2yl((byte) 0);
				gpNormalKey.setP2yh((byte) 0);
				// When both points land on the same bytes, the second moves by 10 in each
				// coordinate so the record holds two different points; (40, 25) twice becomes (40,
				// 25) and (50, 35).
				if (gpNormalKey.getP1xl() == gpNormalKey.getP1yl() && gpNormalKey.getP1xh() == gpNormalKey.getP1yh()) {

					gpNormalKey.setP1yl((byte) (gpNormalKey.getP1xl() + 10));
					gpNormalKey.setP1yh((byte) (gpNormalKey.getP1xh() + 10));
				}
				gpNormalKey.setMotorType(dataList.get(i).getMotorType());
				gpNormalKeys.add(gpNormalKey);
			}

			// Property 10 becomes a type-9 record with the frequency in P2xl.
			if (dataList.get(i).getProperty() == 10) {
				byte[] radius = KeyMapUtils.toBytesHighFirst((KeyMapUtils.isPointsTurned() ? width -
						KeyMapUtils.deviceX(width, dataList.get(i).getX1(), dataList.get(i).getY1())
						: KeyMapUtils.deviceX(width, dataList.get(i).getX1(), dataList.get(i).getY1())));
				byte[] percentages = KeyMapUtils.toBytesHighFirst((KeyMapUtils.isPointsTurned() ? height -
						KeyMapUtils.deviceY(height, dataList.get(i).getX1(), dataList.get(i).getY1())
						: KeyMapUtils.deviceY(height, dataList.get(i).getX1(), dataList.get(i).getY1())));
				NormalKey gpNormalKey = new NormalKey();
				// 设置类型
				gpNormalKey.setType((byte) 9);
				// 设置映射键码
				gpNormalKey.setCode((byte) StringUtils.getKeyCode(dataList.get(i).getName()));
				gpNormalKey.setP1xl(radius[1]);
				gpNormalKey.setP1xh(radius[0]);
				gpNormalKey.setP1yl(percentages[1]);
				gpNormalKey.setP1yh(percentages[0]);
				gpNormalKey.setP2xl((byte) dataList.get(i).getFrequency());
				gpNormalKey.setP2xh((byte) 0);
				gpNormalKey.setP2yl((byte) 0);
				gpNormalKey.setP2yh((byte) 0);
				gpNormalKey.setMotorType(dataList.get(i).getMotorType());
				gpNormalKeys.add(gpNormalKey);
			}

			// Property-11 records exist only for map version 5 and up, because the legacy branch
			// stores joysticks in the header. What is packed depends on the connected device's map
			// version. Above 11, the two speeds, the slow-mode key code and the slow-mode type are
			// written. Above 13, the sensor flag adds 0x04 to P2xl. This mirrors the decoding in
			// parseKeyLayout.
			if (dataList.get(i).getProperty() == 11 && mapVersion >= 5) {
				NormalKey gpNormalKey = new NormalKey();
				// 设置类型
				gpNormalKey.setType((byte) 10);
				// 设置映射键码
				gpNormalKey.setCode((byte) StringUtils.getKeyCode(dataList.get(i).getName()));
				gpNormalKey.setP1xl((byte) KeyMapUtils.byteDeviceX(width, height, dataList.get(i).getX1(), dataList.get(i).getY1()));
				gpNormalKey.setP1xh((byte) KeyMapUtils.byteDeviceY(width, height, dataList.get(i).getX1(), dataList.get(i).getY1()));
				gpNormalKey.setP1yl((byte) ((MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() > 11)
						? KeyMapUtils.packSpeeds(dataList.get(i).getSlowModeSpeed(), dataList.get(i).getSpeed())
						: dataList.get(i).getSpeed()));
				gpNormalKey.setP1yh((byte) ((MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() > 11) ? dataList.get(i).getSlowModeKeyCode() : 0));
				gpNormalKey.setP2xl((byte) ((MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() > 11 ?
						(MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() > 13 ?
								(dataList.get(i).openSensorMode ? (dataList.get(i).getSlowModeType() + 0x04) : dataList.get(i).getSlowModeType()) :
								dataList.get(i).getSlowModeType()) : 0)));
				gpNormalKey.setP2xh((byte) 0);
				gpNormalKey.setP2yl((byte) 0);
				gpNormalKey.setP2yh((byte) 0);
				gpNormalKey.setMotorType(dataList.get(i).getMotorType());
				gpNormalKeys.add(gpNormalKey);
			}

			// Property 12 becomes a type-11 record for map version 5 and up. Type 1 stores delay +
			// 128 in P2xl, so a delay of 10 becomes 138; type 0 stores 0.
			if (dataList.get(i).getProperty() == 12 && mapVersion >= 5) {
				NormalKey gpNormalKey = new NormalKey();
				byte[] radius = KeyMapUtils.toBytesHighFirst(dataList.get(i).getRadius());
				// 设置类型
				gpNormalKey.setType((byte) 11);
				// 设置映射键码
				gpNormalKey.setCode((byte) StringUtils.getKeyCode(dataList.get(i).getName()));
				gpNormalKey.setP1xl((byte) KeyMapUtils.byteDeviceX(width, height, dataList.get(i).getX1(), dataList.get(i).getY1()));
				gpNormalKey.setP1xh((byte) KeyMapUtils.byteDeviceY(width, height, dataList.get(i).getX1(), dataList.get(i).getY1()));
				gpNormalKey.setP1yl(radius[1]);
				gpNormalKey.setP1yh(radius[0]);
				gpNormalKey.setP2xl((byte) ((dataList.get(i).getType() == 1) ? (dataList.get(i).getDelayTime() + 128) : 0));
				gpNormalKey.setP2xh((byte) dataList.get(i).getSlowKeycode());
				gpNormalKey.setP2yl((byte) 0);
				gpNormalKey.setP2yh((byte) 0);
				gpNormalKey.setMotorType(dataList.get(i).getMotorType());
				gpNormalKeys.add(gpNormalKey);
			}

			// Property 14 becomes a type-15 record; an empty or "-1" view_joystick stores 0 in
			// P2xl.
			if (dataList.get(i).getProperty() == 14) {// 循环按键
				NormalKey gpNormalKey = new NormalKey();
				// 设置类型
				gpNormalKey.setType((byte) 15);
				// 设置映射键码
				gpNormalKey.setCode((byte) StringUtils.getKeyCode(dataList.get(i).getName()));
				gpNormalKey.setP1xl((byte) KeyMapUtils.byteDeviceX(width, height, dataList.get(i).getX1(), dataList.get(i).getY1()));
				gpNormalKey.setP1xh((byte) KeyMapUtils.byteDeviceY(width, height, dataList.get(i).getX1(), dataList.get(i).getY1()));
				gpNormalKey.setP1yl((byte) dataList.get(i).getCycle());
				gpNormalKey.setP1yh((byte) dataList.get(i).getStrength());
				if (StringUtils.isNotEmpty(dataList.get(i).getView_joystick())
						&& !dataList.get(i).getView_joystick().equalsIgnoreCase("-1")) {
					gpNormalKey.setP2xl((byte) (StringUtils.getKeyCode(dataList.get(i).getView_joystick())));
				} else {
					gpNormalKey.setP2xl((byte) 0);
				}
				gpNormalKey.setP2xh((byte) (dataList.get(i).getType()));
				gpNormalKey.setP2yl((byte) ((dataList.get(i).isExclusive()) ? 0x01 : 0x00));
				gpNormalKey.setP2yh((byte) (0));

				gpNormalKey.setMotorType(dataList.get(i).getMotorType());
				gpNormalKeys.add(gpNormalKey);
			}

			// Property 19 becomes a type-19 record, with the speed in P1yl and the exclusive flag
			// as 1 or 0 in P1yh.
			if (dataList.get(i).getProperty() == 19) {
				NormalKey gpKey = new NormalKey();

				gpKey.setType((byte) 19);
				gpKey.setCode((byte) StringUtils.getKeyCode(dataList.get(i).getName()));
				gpKey.setP1xl((byte) KeyMapUtils.byteDeviceX(width, height, dataList.get(i).getX1(), dataList.get(i).getY1()));
				gpKey.setP1xh((byte) KeyMapUtils.byteDeviceY(width, height, dataList.get(i).getX1(), dataList.get(i).getY1()));
				gpKey.setP1yl((byte) dataList.get(i).getSpeed());
				gpKey.setP1yh((byte) ((dataList.get(i).isExclusive()) ? 0x01 : 0x00));
				gpKey.setP2xl((byte) 0);
				gpKey.setP2xh((byte) 0);
				gpKey.setP2yl((byte) 0);
				gpKey.setP2yh((byte) 0);
				gpKey.setMotorType(dataList.get(i).getMotorType());

				gpNormalKeys.add(gpKey);
			}

			// Property 20 carries only its position.
			if (dataList.get(i).getProperty() == 20) {
				NormalKey gpNormalKey = new NormalKey();
				// 设置类型
				gpNormalKey.setType((byte) 20);
				// 设置映射键码
				gpNormalKey.setCode((byte) StringUtils.getKeyCode(dataList.get(i).getName()));
				gpNormalKey.setP1xl((byte) KeyMapUtils.byteDeviceX(width, height, dataList.get(i).getX1(), dataList.get(i).getY1()));
				gpNormalKey.setP1xh((byte) KeyMapUtils.byteDeviceY(width, height, dataList.get(i).getX1(), dataList.get(i).getY1()));
				gpNormalKey.setP1yl((byte) 0);
				gpNormalKey.setP1yh((byte) 0);
				gpNormalKey.setP2xl((byte) 0);
				gpNormalKey.setP2xh((byte) 0);
				gpNormalKey.setP2yl((byte) 0);
				gpNormalKey.setP2yh((byte) 0);
				gpNormalKey.setMotorType(dataList.get(i).getMotorType());
				gpNormalKeys.add(gpNormalKey);
			}

			// Macro data is built from index-0 views only. A key with usage macros gets one
			// grouped entry, built from its usage-index-0 head. Any other key gets one block per
			// index-0 view. Nothing is built when macroPointNum is 0.
			if (dataList.get(i).getProperty() == 13 && dataList.get(i).getIndex() == 0 && macroPointNum > 0) {
				if (hasUsageMacro(dataList, dataList.get(i).getKeyCode())) {
					if (dataList.get(i).getUsageIndex() == 0) {
						usageMacroKeysList.add(buildUsageMacroKeyData(width, height, dataList, dataList.get(i),
								macroPointNum, mapVersion));
					}
				} else {
					macroKeys.add(buildMacroKeyData(width, height, macroPointNum, dataList.get(i), dataList));
				}
			}
		}

		// Type-18 records for multi-usage keys are appended after all other records, and only for
		// map version above 9.
		if (usageMacroKeysList.size() > 0 && mapVersion > 9) {
			gpNormalKeys.addAll(toGpNormalKeys(usageMacroKeysList));
		}

		// A record is written only if its last byte fits in the array, and its motor byte goes to
		// the same index in the tail.
		for (int i = 0; i < gpNormalKeys.size(); i++) {
			if (((mapVersion >= 5) ? 19 : 33) + i * 10 < data.length) {
				data[((mapVersion >= 5) ? 10 : 24) + i * 10] = gpNormalKeys.get(i).getType();
				data[((mapVersion >= 5) ? 11 : 25) + i * 10] = gpNormalKeys.get(i).getCode();
				data[((mapVersion >= 5) ? 12 : 26) + i * 10] = gpNormalKeys.get(i).getP1xl();
				data[((mapVersion >= 5) ? 13 : 27) + i * 10] = gpNormalKeys.get(i).getP1xh();
				data[((mapVersion >= 5) ? 14 : 28) + i * 10] = gpNormalKeys.get(i).getP1yl();
				data[((mapVersion >= 5) ? 15 : 29) + i * 10] = gpNormalKeys.get(i).getP1yh();
				data[((mapVersion >= 5) ? 16 : 30) + i * 10] = gpNormalKeys.get(i).getP2xl();
				data[((mapVersion >= 5) ? 17 : 31) + i * 10] = gpNormalKeys.get(i).getP2xh();
				data[((mapVersion >= 5) ? 18 : 32) + i * 10] = gpNormalKeys.get(i).getP2yl();
				data[((mapVersion >= 5) ? 19 : 33) + i * 10] = gpNormalKeys.get(i).getP2yh();
				if (mapStr22 != null) {
					mapStr22[i] = gpNormalKeys.get(i).getMotorType();
				}
			}
		}

		// 宏数据依次写在按键数据之后
		int macroIndex = 0;
		// macroIndex counts blocks across both loops, so plain macro blocks directly follow the
		// usage blocks, starting at offset 10 (or 24) + keyNum*10 however many key records were
		// written. The same index selects each block's motor byte at keyNum + macroIndex.
		for (int i = 0; i < usageMacroKeysList.size(); i++) {
			for (int k = 0; k < usageMacroKeysList.get(i).getMacroKeyDataList().size(); k++) {
				byte[] usageMacroKeysByte = usageMacroKeysList.get(i).getMacroKeyDataList().get(k).getByteData();
				if (keyNum * 10 + ((mapVersion >= 5) ? 9 : 23) + usageMacroKeysByte.length < data.length) {
					System.arraycopy(
							usageMacroKeysByte,
							0,
							data,
							usageMacroKeysByte.length * macroIndex + keyNum * 10 + ((mapVersion >= 5) ? 10 : 24),
							usageMacroKeysByte.length);
					if (mapStr22 != null) {
						mapStr22[keyNum + macroIndex] = usageMacroKeysList.get(i).getMacroKeyDataList().get(k).getMotorType();
					}
					macroIndex++;
				}
			}
		}

		for (int i = 0; i < macroKeys.size(); i++) {
			byte[] macroKeysByte = macroKeys.get(i).getByteData();
			if (keyNum * 10 + ((mapVersion >= 5) ? 9 : 23) + macroKeysByte.length < data.length) {
				int offset = ((mapVersion >= 5) ? 10 : 24) + keyNum * 10;
				// The block is copied only when its whole slot fits, but macroIndex and the motor
				// byte still advance when it does not.
				if (macroKeysByte.length * (macroIndex + 1) + offset <= data.length) {
					System.arraycopy(macroKeysByte, 0, data, macroKeysByte.length * macroIndex + offset,
							macroKeysByte.length);
				}
				if (mapStr22 != null) {
					mapStr22[keyNum + macroIndex] = macroKeys.get(i).getMotorType();
				}
				macroIndex++;
			}
		}

		// The motor tail is copied in before the CRC so that the CRC covers it.
		if (mapStr22 != null) {
			System.arraycopy(mapStr22, 0, data, data.length - mapStr22.length, mapStr22.length);
		}
		// The CRC covers every byte from index 2 to the end and is stored in bytes 0–1, element 1
		// first. It has to be the last step, since any later write would leave it stale.
		byte[] mapByte = new byte[data.length - 2];
		System.arraycopy(data, 2, mapByte, 0, data.length - 2);
		int crc = StringUtils.calcCrc(data.length - 2, mapByte);
		byte[] crcToByte = KeyMapUtils.toBytesHighFirst(crc);
		data[0] = crcToByte[1];
		data[1] = crcToByte[0];
		return data;
	}
	
	/**
	 * Resets the motor type to 0 on every entry that matches both key code and property.
	 */
	public static void clearMotorType(ArrayList<CommonAdvancedKeyView> dataList, int keyCode, int property) {
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getKeyCode() == keyCode && dataList.get(i).getProperty() == property) {
				dataList.get(i).setMotorType((byte) 0);
			}
		}
	}

	/**
	 * Applies speed and type to every property-9 entry of the key, so both points of a pair change
	 * together, and clears their motor type.
	 */
	public static void updateKeySpeed(ArrayList<CommonAdvancedKeyView> dataList, int keyCode, int speed, int type) {
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getKeyCode() == keyCode && dataList.get(i).getProperty() == 9) {
				dataList.get(i).setSpeed(speed);
				dataList.get(i).setType(type);
				dataList.get(i).setMotorType((byte) 0);
			}
		}
	}

	/**
	 * Sets the pause on the first entry of keyCode at index, without checking the property. When
	 * the key has usage macros, the entry must also share keyView's usage index, because the same
	 * index occurs once per usage macro.
	 */
	public static void updateMacroPauseTime(int keyCode, int index, int pause, CommonAdvancedKeyView keyView, ArrayList<CommonAdvancedKeyView> dataList) {
		if (hasUsageMacro(dataList, keyCode)) {
			for (int i = 0; i < dataList.size(); i++) {
				if (dataList.get(i).getKeyCode() == keyCode && dataList.get(i).getIndex() == index
						&& dataList.get(i).getUsageIndex() == keyView.getUsageIndex()) {
					dataList.get(i).setMacroPauseTime(pause);
					break;
				}
			}
		} else {
			for (int i = 0; i < dataList.size(); i++) {
				if (dataList.get(i).getKeyCode() == keyCode && dataList.get(i).getIndex() == index) {
					dataList.get(i).setMacroPauseTime(pause);
					break;
				}
			}
		}
	}

	/**
	 * Applies the macro type and motor type to every entry of keyCode and marks each as a single
	 * macro key. It also sets the name to the DeviceUtils.formatKeyName result minus its last two
	 * characters when that result is longer than two characters; otherwise the name is left
	 * unchanged.
	 */
	public static void updateMacroKeyType(ArrayList<CommonAdvancedKeyView> dataList, int keyCode, byte macroType, byte motorType) {
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getKeyCode() == keyCode) {
				dataList.get(i).setMacroKeyType(macroType);
				dataList.get(i).setMotorType(motorType);
				dataList.get(i).setSingleMacroKey(true);
				String str = DeviceUtils.formatKeyName(dataList.get(i).getName());
				if (str.length() > 2) {
					str = str.substring(0, str.length() - 2);
					dataList.get(i).setName(str);
				}
			}
		}
	}

	/**
	 * Replaces the four direction names, ignoring case, with arrow symbols for display; any other
	 * name comes back unchanged.
	 */
	public static String toArrowSymbol(String name) {
		if (name.equalsIgnoreCase("UP")) {
			name = "▲";
		} else if (name.equalsIgnoreCase("DOWN")) {
			name = "▼";
		} else if (name.equalsIgnoreCase("RIGHT")) {
			name = "▶";
		} else if (name.equalsIgnoreCase("LEFT")) {
			name = "◀";
		}
		return name;
	}

	/**
	 * Returns a new list without the property-8 entries.
	 */
	public static ArrayList<CommonAdvancedKeyView> excludeProperty8Keys(ArrayList<CommonAdvancedKeyView> dataList) {
		ArrayList<CommonAdvancedKeyView> list = new ArrayList<>();
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getProperty() != 8) {
				list.add(dataList.get(i));
			}
		}
		return list;
	}

	/**
	 * Returns a new list without any entry sharing keyView's key code. Removing a property-7 key
	 * also drops every property-8 entry, the views encodeKeyLayout writes as type 7.
	 */
	public static ArrayList<CommonAdvancedKeyView> removeKeyCodeMatches(ArrayList<CommonAdvancedKeyView> dataList, CommonAdvancedKeyView keyView) {
		ArrayList<CommonAdvancedKeyView> list = new ArrayList<>();
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getKeyCode() != keyView.getKeyCode()) {
				list.add(dataList.get(i));
			}
		}

		if (keyView.getProperty() == 7) {
			list = excludeProperty8Keys(list);
		}
		return list;
	}

	/**
	 * Creates a new view at the screen center for a key name. The four joystick names get a
	 * property-12 radius view, with code 240 for the left names and 239 for the right ones, the
	 * codes parseKeyLayout gives "jl" and "jr". Any other name gets a property-0 view whose code
	 * comes from getKeyCode.
	 */
	public static CommonAdvancedKeyView createDefaultKeyView(Context context, String name) {
		CommonAdvancedKeyView keyView = null;
		if (name.equalsIgnoreCase("jl") || name.equalsIgnoreCase("jr")
				|| name.equalsIgnoreCase("JOYSTICK1") || name.equalsIgnoreCase("JOYSTICK2")) {
			keyView = createRadiusKeyView(context, (name.equalsIgnoreCase("jl") || name.equalsIgnoreCase("JOYSTICK1")) ? 240 : 239, name,
					StringUtils.getScreenSize(MyBluetoothService.isBluetoothConnected(context) ? 2 : 1)[0] / 2,
					StringUtils.getScreenSize(MyBluetoothService.isBluetoothConnected(context) ? 2 : 1)[1] / 2, 280, 0, 10,
					70, "", (byte) 0x00);
		} else {
			keyView = createPositionedKeyView((byte) 0, StringUtils.getKeyCode(name), 0,
					StringUtils.getScreenSize(MyBluetoothService.isBluetoothConnected(context) ? 1 : 2)[0] / 2,
					StringUtils.getScreenSize(MyBluetoothService.isBluetoothConnected(context) ? 1 : 2)[1] / 2,
					0, context, name, "");
		}
		return keyView;
	}

	/**
	 * Keeps the first entry for each name in list order. Names are compared case-sensitively
	 * through the HashSet, so "A" and "a" both stay.
	 */
	public static ArrayList<CommonAdvancedKeyView> removeDuplicateNames(ArrayList<CommonAdvancedKeyView> dataList) {
		HashSet<String> uniqueNames = new HashSet<>();
		ArrayList<CommonAdvancedKeyView> uniqueList = new ArrayList<>();
		for (CommonAdvancedKeyView ad : dataList) {
			if (uniqueNames.add(ad.getName())) {
				uniqueList.add(ad);
			}
		}
		return uniqueList;
	}

	/**
	 * Proposes default views for keys that fullKeys does not yet contain. With side 8 it walks
	 * keyNamesWithoutJoystick and builds property-8 views for names lacking one. Otherwise it
	 * picks the name list by device map version and builds createDefaultKeyView views for names
	 * with no non-property-8 entry. Only codes that isKeyCodeSupported accepts are built.
	 */
	public static ArrayList<CommonAdvancedKeyView> buildDefaultKeyList(Context context, ArrayList<CommonAdvancedKeyView> fullKeys, int side) {
		ArrayList<CommonAdvancedKeyView> result = new ArrayList<>();

		String[] names = (MyApplication.instance.gameDeviceBean.getDeviceInfo().getMapVersion() >= 5) ? keyNames : legacyKeyNames;
		if (side == 8) {
			names = keyNamesWithoutJoystick;
		}

		for (int i = 0; i < names.length; i++) {
			CommonAdvancedKeyView keyView = null;
			if (side == 8) {
				boolean found = false;
				for (int j = 0; j < fullKeys.size(); j++) {
					if (fullKeys.get(j).getName().equalsIgnoreCase(names[i])
							&& fullKeys.get(j).getProperty() == 8) {
						found = true;
						break;
					}
				}
				if (!found) {
					// A new property-8 view takes its text from the property-7 entry in fullKeys,
					// so fullKeys must contain one; findFirstComKeyView returns null when it does
					// not.
					if (isKeyCodeSupported(StringUtils.getComKeyCode(names[i]))) {
						keyView = createPositionedKeyView((byte) 0, StringUtils.getComKeyCode(names[i]), 8,
								StringUtils.getScreenSize(MyBluetoothService.isBluetoothConnected(context) ? 1 : 2)[0],
								StringUtils.getScreenSize(MyBluetoothService.isBluetoothConnected(context) ? 1 : 2)[1], 0,
								context, names[i], findFirstComKeyView(fullKeys).getName());
					}
				}
			} else {
				boolean found = false;
				for (int j = 0; j < fullKeys.size(); j++) {
					if (fullKeys.get(j).getName().equalsIgnoreCase(names[i])
							&& fullKeys.get(j).getProperty() != 8) {
						found = true;
						break;
					}
				}
				if (!found) {
					if (isKeyCodeSupported(StringUtils.getKeyCode(names[i]))) {
						keyView = createDefaultKeyView(context, names[i]);
					}
				}
			}
			if (keyView != null) {
				result.add(keyView);
			}
		}

		// Candidates are removed from a copy, so the list being iterated is not modified.
		// Comparing key codes also drops candidates whose names differ from an existing entry's
		// but whose code is the same.
		ArrayList<CommonAdvancedKeyView> defaultsCopy = new ArrayList<>();
		defaultsCopy.addAll(result);
		for (CommonAdvancedKeyView view : fullKeys) {
			for (CommonAdvancedKeyView candidate : result) {
				if (view.getKeyCode() == candidate.getKeyCode()) {
					defaultsCopy.remove(candidate);
				}
			}
		}
		return defaultsCopy;
	}

	/**
	 * Returns the first property-7 entry in list order, or null.
	 */
	public static CommonAdvancedKeyView findFirstComKeyView(ArrayList<CommonAdvancedKeyView> dataList) {
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getProperty() == 7) {
				return dataList.get(i);
			}
		}
		return null;
	}

	/**
	 * Finds the macro point with the highest index for a key, the last point of its macro; on a
	 * tie the earlier entry wins. When the key has usage macros, only entries flagged
	 * usageMacroKey are considered, across all usage indexes.
	 */
	public static CommonAdvancedKeyView findTopKeyView(ArrayList<CommonAdvancedKeyView> dataList, int keyCode) {
		CommonAdvancedKeyView keyView = null;
		if (hasUsageMacro(dataList, keyCode)) {
			for (int i = 0; i < dataList.size(); i++) {
				if (dataList.get(i).getProperty() == 13 && dataList.get(i).getKeyCode() == keyCode && dataList.get(i).usageMacroKey) {
					if (keyView == null) {
						keyView = dataList.get(i);
					} else {
						if (dataList.get(i).getIndex() > keyView.getIndex()) {
							keyView = dataList.get(i);
						}
					}
				}
			}
		} else {
			for (int i = 0; i < dataList.size(); i++) {
				if (dataList.get(i).getProperty() == 13 && dataList.get(i).getKeyCode() == keyCode) {
					if (keyView == null) {
						keyView = dataList.get(i);
					} else {
						if (dataList.get(i).getIndex() > keyView.getIndex()) {
							keyView = dataList.get(i);
						}
					}
				}
			}
		}

		return keyView;
	}

	/**
	 * Finds the index-1 partner with the same key code and property. When there is none, it
	 * returns keyView itself, and encodeKeyLayout then writes the same point twice.
	 */
	public static CommonAdvancedKeyView findSecondaryKey(ArrayList<CommonAdvancedKeyView> dataList, CommonAdvancedKeyView keyView) {
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getKeyCode() == keyView.getKeyCode() && dataList.get(i).getProperty() == keyView.getProperty() && dataList.get(i).getIndex() == 1) {
				return dataList.get(i);
			}
		}

		return keyView;
	}

	/**
	 * Counts macro heads (property 13, index 0) that belong to other key codes.
	 */
	public static int countOtherKeys(ArrayList<CommonAdvancedKeyView> dataList, CommonAdvancedKeyView keyView) {
		int num = 0;
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getProperty() == 13 && dataList.get(i).getIndex() == 0 && dataList.get(i).getKeyCode() != keyView.getKeyCode()) {
				num = num + 1;
			}
		}

		return num;
	}

	/**
	 * Counts index-0 property-13 entries for keyCode but never reports less than 1: none or one
	 * gives 1, three gives 3. buildUsageMacroKeyData uses the result as the usage macro count.
	 */
	public static int getMacroLength(ArrayList<CommonAdvancedKeyView> dataList, int keyCode) {
		int num = 0;
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getProperty() == 13 && dataList.get(i).getKeyCode() == keyCode && dataList.get(i).getIndex() == 0) {
				num = num + 1;
			}
		}

		return (num < 2) ? 1 : num;
	}
	
	/**
	 * Returns the first property-15 view with keyCode, or null; parseKeyLayout uses the result to
	 * decide whether a macro block is a usage macro.
	 */
	public static CommonAdvancedKeyView findMultiUsageKey(ArrayList<CommonAdvancedKeyView> dataList, int keyCode) {
		CommonAdvancedKeyView keyView = null;
		for (int i = 0; i < dataList.size(); i++) {
			if (dataList.get(i).getProperty() == 15 && dataList.get(i).getKeyCode() == keyCode) {
				keyView = dataList.get(i);
				break;
			}
		}
		return keyView;
	}

	/**
	 * Builds the property-14 view for a type-15 record. loopCount is stored as the view's type,
	 * which encodeKeyLayout writes back to P2xh; the exclusive flag is passed to initKeyView and
	 * also set on the view.
	 */
	public static CommonAdvancedKeyView createCycleKeyView(Context context, int keyCode, String keyName, int x, int y, int cycle, int strength, String combinationKey, int loopCount, String firstComKeyText, byte motorType, boolean isExclusion) {
		CommonAdvancedKeyView advancedKeyView = new CommonAdvancedKeyView(context);
		advancedKeyView.setKeyCode(keyCode);
		advancedKeyView.setName(keyName);
		advancedKeyView.setProperty(14);
		advancedKeyView.setX1(x);
		advancedKeyView.setY1(y);
		advancedKeyView.setCycle(cycle);
		advancedKeyView.setStrength(strength);
		advancedKeyView.setView_joystick(combinationKey);
		advancedKeyView.setType(loopCount);
		advancedKeyView.initKeyView(toArrowSymbol(keyName), 14, 0, firstComKeyText, isExclusion);
		advancedKeyView.setMotorType(motorType);
		advancedKeyView.setIndex(0);
		advancedKeyView.setExclusive(isExclusion);
		advancedKeyView.setX(x - advancedKeyView.getViewWidth() / 2);
		advancedKeyView.setY(y - advancedKeyView.getViewHeight() / 2);
		return advancedKeyView;
	}

	/**
	 * Builds the property-11 view for a type-10 record. The open-sensor flag is set only when
	 * sensorModeType is exactly 0x04, the masked bit parseKeyLayout passes.
	 */
	public static CommonAdvancedKeyView createSlowModeKeyView(Context context, int keyCode, String keyName, int x, int y, int normalSensitivity, int slowModeKeyCode, int slowModeSensitivity, int slowModeType, int sensorModeType, String firstComKeyText, byte motorType) {
		CommonAdvancedKeyView advancedKeyView = new CommonAdvancedKeyView(context);
		advancedKeyView.setKeyCode(keyCode);
		advancedKeyView.setName(keyName);
		advancedKeyView.setProperty(11);
		advancedKeyView.setX1(x);
		advancedKeyView.setY1(y);
		advancedKeyView.setSpeed(normalSensitivity);
		advancedKeyView.setSlowModeKeyCode(slowModeKeyCode);
		advancedKeyView.setSlowModeSpeed(slowModeSensitivity);
		advancedKeyView.setSlowModeType(slowModeType);
		advancedKeyView.setOpenSensorMode(sensorModeType == 0x04);
		advancedKeyView.initKeyView(toArrowSymbol(keyName), 11, 0, firstComKeyText, false);
		advancedKeyView.setMotorType(motorType);
		advancedKeyView.setIndex(0);
		advancedKeyView.setX(x - advancedKeyView.getViewWidth() / 2);
		advancedKeyView.setY(y - advancedKeyView.getViewHeight() / 2);
		return advancedKeyView;
	}

	/**
	 * Builds a view with the given property; parseKeyLayout passes 1, 2 or 3 for type-6 records.
	 * The 16-bit length goes into radius, and encodeKeyLayout checks radius to choose between
	 * writing a length and writing a speed.
	 */
	public static CommonAdvancedKeyView createBindableKeyView(Context context, int keyCode, String keyName, int property, int x, int y, boolean isExclusive, boolean isReverse, int macroKeyLength, String firstComKeyText, int keyIndex, byte motorType, int currentBindLeftOrRightJoystick) {
		CommonAdvancedKeyView advancedKeyView = new CommonAdvancedKeyView(context);
		advancedKeyView.setKeyCode(keyCode);
		advancedKeyView.setName(keyName);
		advancedKeyView.setProperty(property);
		advancedKeyView.setX1(x);
		advancedKeyView.setY1(y);
		advancedKeyView.setExclusive(isExclusive);
		advancedKeyView.setReverse(isReverse);
		advancedKeyView.setRadius(macroKeyLength);
		advancedKeyView.initKeyView(toArrowSymbol(keyName), property, keyIndex, firstComKeyText, false);
		advancedKeyView.setMotorType(motorType);
		advancedKeyView.setIndex(keyIndex);
		advancedKeyView.setCurrentBindLeftOrRightJoystick(currentBindLeftOrRightJoystick);
		advancedKeyView.setX(x - advancedKeyView.getViewWidth() / 2);
		advancedKeyView.setY(y - advancedKeyView.getViewHeight() / 2);
		return advancedKeyView;
	}

	/**
	 * Builds the property-19 view. A leftRightHand of 1 sets the exclusive flag, which
	 * encodeKeyLayout writes back to P1yh as 1 or 0.
	 */
	public static CommonAdvancedKeyView createSensorKeyView(byte motorType, int keyCode, int x, int y, int speed, int leftRightHand, Context context, String keyName, String firstComKeyText) {
		CommonAdvancedKeyView advancedKeyView = new CommonAdvancedKeyView(context);
		advancedKeyView.setKeyCode(keyCode);
		advancedKeyView.setName(keyName);
		advancedKeyView.setProperty(19);
		advancedKeyView.setX1(x);
		advancedKeyView.setY1(y);
		advancedKeyView.setSpeed(speed);
		advancedKeyView.setExclusive(leftRightHand == 1);
		advancedKeyView.initKeyView(toArrowSymbol(keyName), 19, 0, firstComKeyText, false);
		advancedKeyView.setMotorType(motorType);
		advancedKeyView.setIndex(0);
		advancedKeyView.setX(x - advancedKeyView.getViewWidth() / 2);
		advancedKeyView.setY(y - advancedKeyView.getViewHeight() / 2);
		return advancedKeyView;
	}

	/**
	 * Builds the property-7 view without calling initKeyView: only its text is set, and it is
	 * centered using whatever size the view has at that point.
	 */
	public static CommonAdvancedKeyView createFirstComKeyView(Context context, int keyCode, String keyName, int x, int y) {
		CommonAdvancedKeyView advancedKeyView = new CommonAdvancedKeyView(context);
		advancedKeyView.setKeyCode(keyCode);
		advancedKeyView.setName(keyName);
		advancedKeyView.setProperty(7);
		advancedKeyView.setX1(x);
		advancedKeyView.setY1(y);
		advancedKeyView.setFirstComKeyText(toArrowSymbol(keyName));
		advancedKeyView.setIndex(0);
		advancedKeyView.setX(x - advancedKeyView.getViewWidth() / 2);
		advancedKeyView.setY(y - advancedKeyView.getViewHeight() / 2);
		return advancedKeyView;
	}

	/**
	 * Builds the property-6 view for a type-6 record with P2xl 5. The radius is set to 0
	 * explicitly, so encodeKeyLayout's radius check stays at 0 for it.
	 */
	public static CommonAdvancedKeyView createDirectionalKeyView(Context context, int keyCode, String keyName, int x, int y, int speed, boolean isExclusive, String firstComKeyText, byte motorType) {
		CommonAdvancedKeyView advancedKeyView = new CommonAdvancedKeyView(context);
		advancedKeyView.setKeyCode(keyCode);
		advancedKeyView.setName(keyName);
		advancedKeyView.setProperty(6);
		advancedKeyView.setX1(x);
		advancedKeyView.setY1(y);
		advancedKeyView.setRadius(0);
		advancedKeyView.setSpeed(speed);
		advancedKeyView.setExclusive(isExclusive);
		advancedKeyView.initKeyView(toArrowSymbol(keyName), 6, 0, firstComKeyText, false);
		advancedKeyView.setMotorType(motorType);
		advancedKeyView.setIndex(0);
		advancedKeyView.setX(x - advancedKeyView.getViewWidth() / 2);
		advancedKeyView.setY(y - advancedKeyView.getViewHeight() / 2);
		return advancedKeyView;
	}
}

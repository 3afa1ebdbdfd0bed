/*
 * Event that BleOtaTool.handleEvent receives: flag names the step and the two ints carry a packet
 * index and a buck id for packet events.
 */
package com.qx.shootingplus.ota;

import java.io.Serializable;

public class NewBleOtaTool$EventMsg implements Serializable{
	private static final long serialVersionUID = 2558889700350759888L;
	
	private String flag;
	private int intValues1;
	private int intValues2;

	/**
	 * None of the three constructors stores owner; this one leaves flag null and both values 0.
	 */
	public NewBleOtaTool$EventMsg(BleOtaTool owner)
	{

	}
	
	public NewBleOtaTool$EventMsg(BleOtaTool owner,String flag) {
		this.flag = flag;
	}
	
	public NewBleOtaTool$EventMsg(BleOtaTool owner,String flag,
			int intValues1,int intValues2) {
		this.flag = flag;
		this.intValues1 = intValues1;
		this.intValues2 = intValues2;
	}
	
	public String getFlag() {
		return this.flag;
	}

	public int getIntValues1() {
		return this.intValues1;
	}

	public int getIntValues2() {
		return this.intValues2;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setIntValues1(int intValues1) {
		this.intValues1 = intValues1;
	}

	public void setIntValues2(int intValues2) {
		this.intValues2 = intValues2;
	}
}

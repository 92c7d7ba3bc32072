/*
 * Turns telemetry frames into Data and Data0x00 readings, from space-separated decimal text
 * (parseText) or from raw bytes (parse). parse keeps a partial frame in static mData across calls,
 * so a frame split over several packets still assembles. 0x04 frames set ts, which later 0x00
 * frames report as total distance. Both paths read voltage at frame bytes 2–3, speed at 4–5,
 * distance at 8–9 and temperature at 12–13, each big-endian.
 */
package com.bluetooth.Util;

import com.bluetooth.data.Data;
import com.bluetooth.data.Data0x00;

import java.util.ArrayList;

public class DataUitl {
	
	private static final int HEADER_OFFSET = 2;
	/**
	 * Bytes of the current frame held in mData; 0 means waiting for 0x55.
	 */
	private static int mDataIndex			= 0;
	private static byte[] mData 			= new byte[24];
	/**
	 * Result of the last 0x00 frame, returned even when a call completes no frame.
	 */
	private static ArrayList<Data0x00> parsed0x00 = new ArrayList<Data0x00>(); 
	/**
	 * Last parseTotalDistance value, returned again when the text doesn't give four tokens.
	 */
	static short totalDistance;
    Data nowdata = new Data();
	/**
	 * Returns the text unchanged, or null for null or empty input.
	 */
	public static String getData(String data){
			
			if(data!=null&&data.length()>0){

				return data;
			}else{
				return null;
			}
	}
	public static int[] StringtoInt2(String data){
		
		StringBuilder sb = new StringBuilder();
		if(data!=null){
			sb.append(data);
			String[] split = data.split(" ");
			
			
			for(int i=0;i<split.length-2;i++){
				if(split[i].equals("85")&&split[i+2].equals("-86")){
					data.indexOf("85");
					data.indexOf("-86");
				}
			}
		}
		return null;
	}
	/**
	 * "85 -86" is the signed-decimal form of 0x55 0xAA. Cutting the 7 characters "85 -86 " makes
	 * numnow[k] frame byte k+2, so getSpeed and the other readers use indices two below those in
	 * parse0x00.
	 */
	public static   ArrayList<Data> 	parseText(String data){
		StringBuilder sb = new StringBuilder();
		Data datas =new Data();
		if(data!=null){
			sb.append(data);
			String[] split = sb.toString().split(" ");
			
			
			for(int i=0;i<split.length-1;i++){
				if(split[i].equals("85")&&split[i+1].equals("-86")){
					int start = sb.indexOf("85");
					sb.indexOf("04");
					// Fires only when "85" opens the text and token 18 after the header is "00"; a
					// shorter token list gives null.
					if(start == 0 &&split.length>i+18+1&&split[i+18+1]!=null&&split[i+18].equals("00")){
						String result = sb.substring(start+7, sb.length());
						String[] strings1 = result.split(" ");	
						ArrayList<Data> datainfo = new ArrayList<Data>();
						int[] numnow = new int[strings1.length];
						for(int j=0;j<numnow.length;j++){
							numnow[j] = Integer.parseInt(strings1[j]);
						}
						datas.setSpeed(getSpeed(numnow));
						datas.setDistance(getDistance(numnow));
						datas.setTemperature(getTemperature(numnow));
						datas.setEnerge(getEnergeByVoltage(numnow));
						datas.setTotalDistance(parseTotalDistance(data));
						datainfo.add(datas);
						return datainfo;						
					}
					
				
				}
			}
		}
		return null;
	}
	/**
	 * For example, "0 1 -122 -96" gives 100000/1000 = 100. Any token count other than four leaves
	 * totalDistance unchanged.
	 */
	public synchronized static short  parseTotalDistance(String data){
		String[] split = data.replace("90", "").replace("85 -86", "").trim().split(" ");
		StringBuilder builder = new StringBuilder();
		String text ="";
		if(split.length==4){
			builder.append(split[0]).append(" ").append(split[1]).append(" ").append(split[2]).append(" ").append(split[3]);
			text = builder.toString();
		}
		String[] strings = text.split(" ");
		if(strings.length==4){
			int[] numnow = new int[strings.length];
			for(int j=0;j<strings.length;j++){
				numnow[j] = Integer.parseInt(strings[j]);	
			}
			totalDistance= (short) getTotalDistance(numnow);
		}
		return totalDistance;
		
	}
	
	
  public static int[] stringToInts(String data){
	  if(data!=null){
		  String[] split = data.split(" ");
		  int[] numnow = new int[split.length];
		  for(int j=0;j<numnow.length;j++){
			  numnow[j] = Integer.parseInt(split[j]);
			    }
		  return numnow;
	  }
	
	return null;
	  
  }
	public static Float getSpeed(int [] data){
			Float speed;
			// Adding 256 makes a negative low byte unsigned: 3 and -24 give 768+256-24 = 1000,
			// then 1000*3.6/100 = 36.0.
			if(data[3]>=0){
				speed = Math.abs((float) ((data[2]*256.0f+data[3])*3.6f/100.0));
			}
			else {
				
				speed = Math.abs((float) ((data[2]*256.0f+256.0f+data[3])*3.6f/100.0));
			}
			return speed;
			
	}
	/**
	 * Rewrites data[2] and data[3] as unsigned in the caller's array. For example, bytes
	 * 0,1,-122,-96 give 65536+134*256+160 = 100000, which becomes 100.
	 */
	public static int getTotalDistance(int [] data){
	
		if(data[2]<0){
			data[2] = data[2]+256;
		}
		if(data[3]<0){
			data[3] = data[3]+256;
		}
		
		return ((data[0]*256+data[1])*256*256+(data[2]*256+data[3]))/1000;
	}

	public static int getDistance(int [] data){
		if(data[6]<0){
			data[6] = data[6]+256;
		}
		if(data[7]<0){
			data[7] = data[7]+256;
		}
		return data[6]*256+data[7];
		
	}
	public static int getTemperature(int [] data){
		
		if(data[11]<0){
			data[11] = data[11]+256;
		}
		// Uses no offset and integer division: 680 gives 2+35 = 37.
		return (data[10]*256+data[11])/340+35;
	}
	/**
	 * Bands have exclusive upper bounds and rise in steps of 10: 5500 gives 20, and 6500 or more
	 * gives 100.
	 */
	public static int getEnergeByVoltage(int[] num){
	
		int volt ;
		if(num[1]>=0){
			 volt =   num[0]*256+num[1];
		}
		else {
			 volt =  num[0]*256+256+num[1];
		}
		int energe;
		if(volt<5300){
			
			energe=0;
		}else if(volt<5410){
			energe=10;
		}else if(volt<5620){
			energe=20;
		}else if(volt<5770){
			energe=30;
		}else if(volt<5910){
			energe=40;
		}else if(volt<6050){
			energe=50;
		}else if(volt<6170){
			energe=60;
		}else if(volt<6280){
			energe=70;
		}else if(volt<6390){
			energe=80;
		}else if(volt<6500){
			energe=90;
		}else {
			energe=100;
		}
		return energe;
	}
	// Collects 23-byte frames starting with 0x55 0xAA and ending with 0x5A; byte 18 selects the frame type
	public   synchronized static ArrayList<Data0x00>parse(byte[] value){	
	
		for (int i=0;i<value.length;i++) {
			if(mDataIndex==0){
				if(value[i]==(byte)0x55){
					mData[mDataIndex++]=value[i];					
				}				
			}else if (mDataIndex==1) {
				if(value[i]==(byte)0xaa){
					mData[mDataIndex++]=value[i];				
				}else {
					// Any byte other than 0xAA restarts the search, even another 0x55.
					mDataIndex=0;				
				}			
				
			}else {
					
				mData[mDataIndex++]=value[i];
				// Frame bytes 20, 21 and 22 must all be 0x5A. Any other byte drops the frame, and
				// the third 0x5A dispatches it at index 23, so the 24-byte buffer never overflows.
				if(mDataIndex>20){
					if(value[i]==0x5A){
						if(mDataIndex==23){
							if(mData[18]==0x00){	
								parsed0x00=parse0x00(mData);
												
								
							}else if (mData[18]==0x04) {
								parse0x04(mData);
							}
							mDataIndex=0;
						}			
					}else {
						mDataIndex=0;						
					}	
				}
			}	
		}
		return parsed0x00;
	}
    /**
     * Total distance from the last 0x04 frame; it stays 0 until one arrives.
     */
    static int ts;
	private static void parse0x04(byte[] value){
		short[] data = convertToShort(value);
		// For example, bytes 00 01 86 A0 = 100000, which becomes 100.
		ts = ((data[2]<<24)+(data[3]<<16)+(data[4]<<8)+(data[5]))/1000;
	}
	private static ArrayList<Data0x00> parse0x00(byte[] value){
		Data0x00 data0x00 = new Data0x00();
		ArrayList<Data0x00> datainfo = new ArrayList<Data0x00>();
		short[] data = convertToShort(value);
		int voltage = ((data[2]<<8)+(data[3]));
		data0x00.setEnerge(getEnergeByVoltage(voltage));
		// As a short, values over 32767 turn negative before abs.
		short speed = (short) ((data[4]<<8)+(data[5]));
		data0x00.setSpeed(Math.abs(getSpeeds(speed)));
		data0x00.setDistance((data[8]<<8)+(data[9]));
		// Signed: 861 gives (861-521)/340+35 = 36, truncated toward zero by the int cast.
		short temperature = (short) ((data[12]<<8)+(data[13]));
		data0x00.setTemperature(getTrueTemper(temperature));
		data0x00.setTotalDistance(ts);
		datainfo.add(data0x00);
		return datainfo;
	}
	private static int getTrueTemper (int temper){
		return (int) (((temper-521)/340.0f)+35.0f);
	}
	private static short[] convertToShort(byte[] value){
		short[] data =new short[value.length];
		for (int i = 0; i < data.length; i++) {
			// Masking yields 0–255, so combined bytes are unsigned.
			data[i] = (short) (value[i]&0xFF);
		}
		return data;
	}

	/**
	 * For example, 1000 gives 1000/100*3.6 = 36.0.
	 */
	private static float getSpeeds(float val){

		return val/100*3.6f;
	

	}
	private static int getEnergeByVoltage(int voltage){	
		int energe;
		if(voltage<5300){
			energe=0;
		}else if(voltage<5410){
			energe=10;
		}else if(voltage<5620){
			energe=20;
		}else if(voltage<5770){
			energe=30;
		}else if(voltage<5910){
			energe=40;
		}else if(voltage<6050){
			energe=50;
		}else if(voltage<6170){
			energe=60;
		}else if(voltage<6280){
			energe=70;
		}else if(voltage<6390){
			energe=80;
		}else if(voltage<6500){
			energe=90;
		}else {
			energe=100;
		}
		return energe;
	}

}

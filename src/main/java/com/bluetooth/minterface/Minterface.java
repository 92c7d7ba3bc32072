package com.bluetooth.minterface;

import com.bluetooth.data.Data;

/**
 * 回调界面  提供了一个接口 来获取数据
 */
public interface Minterface {  
	//数据解析结束后，需要调用这个接口方法进行兼容数据显示  
	public void onReceiveCurrentData(Data currentData);    
	
}

/*
 * Shows live readings on a dashboard screen. onCreateView inflates the layout, stores its views in
 * static fields and adds two pointers to the dial; the static handler later writes each received
 * record into those same views. A message with what 1 carries a list of Data0x00 records, and each
 * record overwrites the same views in turn, so only the last one stays visible. Because the views
 * are static, such a message needs onCreateView to have run first. One button sends "b" through
 * the activity when getISCONNECT returns 1; the other calls setdata, and it is clicked three times
 * while the view is built.
 */
package com.bluetooth.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.bluetooth.DeviceContentActivity;
import com.bluetooth.Util.Util;
import com.bluetooth.View.DialPointerView;
import com.bluetooth.View.Pointer;
import com.bluetooth.View.SpringProgressView;
import com.bluetooth.data.Data0x00;
import com.example.bluetooth.le.R;

import java.util.ArrayList;

public class ContentFragment extends Fragment {
	DeviceContentActivity dca;
	Button bt_doudou;
	Button bt_connects;
	private static TextView tv_speed;
	private static TextView tv_totalDistance;
	private static TextView tv_Distance;
	private static TextView tv_energes;
	private static SpringProgressView spv;
	private static Pointer pointer0;
	private static Pointer pointer1;
	private static DialPointerView dpv;
	private static ArrayList<Data0x00> datas = new ArrayList<Data0x00>();
	public static Handler mhandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// The cast assumes obj is an ArrayList of Data0x00; the list replaces the static
				// one.
				datas = (ArrayList<Data0x00>) msg.obj;
				for(int i=0;i<datas.size();i++){
					int speed = (int) datas.get(i).getSpeed();
					int distance = datas.get(i).getDistance();
					// The short cast wraps any value outside -32768 to 32767.
					Short totaldistance = (short) datas.get(i).getTotalDistance();
					int energe = datas.get(i).getEnerge();
					int temperature = datas.get(i).getTemperature();
					tv_speed.setText(speed+"");
					tv_Distance.setText(distance+"m");
					tv_totalDistance.setText(totaldistance+"km");
					spv.setCurrentCount(energe);
					tv_energes.setText(energe+"%");
					// Maps speed 0 to 50 onto 3 to 186 degrees; for example, speed 25 gives 3 +
					// 0.5 * 183 = 94.5.
					Float sd = 3+(speed/50.0f)*183;
					pointer0.setRotate(sd);
					// Maps temperature 0 to 90 onto 0 to -170 degrees, so this pointer turns the
					// other way; for example, temperature 45 gives -85.
					Float tt = 0-170*(temperature/90.0f);
					pointer1.setRotate(tt);
					dpv.setTemperature(temperature+"");
				}
				break;

			default:
				break;
			}
		}
		
	};
	boolean isConnect = false;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		dca = (DeviceContentActivity) getActivity();
		View view = View.inflate(getActivity(), R.layout.page_activity, null);
		//获取字体文件，字体类型。
		Typeface typeface = Typeface.create("宋体", Typeface.ITALIC);
		tv_speed =  (TextView) view.findViewById(R.id.tv_speed);
		tv_speed.setTypeface(typeface);//设置字体样式。
		tv_totalDistance = (TextView) view.findViewById(R.id.tv_totalDistance);
		tv_Distance = (TextView) view.findViewById(R.id.tv_Distance);
		tv_energes = (TextView) view.findViewById(R.id.tv_energes);
		spv = (SpringProgressView) view.findViewById(R.id.spring_progress_view);
		// Energy is shown as a percent, so the bar's maximum is 100.
		spv.setMaxCount(100f);
		dpv = (DialPointerView) view.findViewById(R.id.dpv);
		pointer0 = new Pointer(getResources().getDrawable(R.drawable.zhizhen2),3f);
		pointer1 = new Pointer(getResources().getDrawable(R.drawable.zhizhen), 3f);
		dpv.addPointer(pointer0);
		dpv.addPointer(pointer1);
		//点动
		bt_doudou = (Button) view.findViewById(R.id.bt_doudou);
		bt_doudou.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only 1 counts as connected; any other state shows a toast instead of writing.
				if(dca.getISCONNECT()==1){
					dca.write("b", 0);
				}else{
					Util.setToast(getActivity(), "设备未连接");
				}
			}
		});
		//接收数据
		bt_connects = (Button) view.findViewById(R.id.bt_connects);
		bt_connects.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// Any exception from setdata is caught and shown as a connecting toast, so the
					// click never throws.
					dca.setdata();
				} catch (Exception e) {
					Util.setToast(getActivity(), "正在连接");
				}
			}
		});
		// Runs the click handler three times as the view is built, so setdata is attempted three
		// times and each failure only shows a toast.
		for(int i=0;i<3;i++){
			bt_connects.performClick();
		}
		return view;
	}

}

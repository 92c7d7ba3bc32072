/*
 * Builds a settings screen as an expandable list with six groups: mode, alarm, speed limit,
 * calibration, lights and language. setdata fills group and child from string resources in
 * matching order, and the inner adapter reads those lists, so onCreateView calls setdata before
 * setting the adapter. Tapping a child maps its group and child position to a one-character
 * command, which is sent through the activity's write together with the current speeds value.
 * Speed rows set speeds first, while language rows call Util.setLanguageType and show a toast
 * instead. The position checks rely on the child order built in setdata, so reordering either side
 * changes which command a row sends.
 */
package com.bluetooth.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bluetooth.DeviceContentActivity;
import com.bluetooth.Util.Util;
import com.example.bluetooth.le.R;

import java.util.ArrayList;
import java.util.List;

public class SettheFragment extends Fragment {
	private ExpandableListView elv;
	List<String> group;
	List<List<String>> child;
	DeviceContentActivity dcactivity;
	/**
	 * Last chosen speed limit in km/h. It is 0 until a speed row is tapped, and it goes with every
	 * command, not only "W".
	 */
	int speeds;
	String [] nums;
	/**
	 * Language index passed to Util.setLanguageType. Values 0 to 7 match the child positions of the
	 * language group.
	 */
	int TYPE=1;
	int MODE1 = 101;
	int MODE2 = MODE1+1;
	int MODE3 = MODE2+1;
	/**
	 * Group i's rows are child.get(i), so the child.add calls must follow the same order as the
	 * group.add calls. getString needs the fragment attached.
	 */
	private void setdata() {
		String[] nums1 ={getString(R.string.mode_set),getString(R.string.alarm_set),getString(R.string.speed_set),getString(R.string.calibration_set),getString(R.string.lights_set),getString(R.string.language_settings)};
		String[] gitems1 = { getString(R.string.power_mode), getString(R.string.comfort_mode), getString(R.string.soft_mode),};
		String[] gitems2 = { getString(R.string.Close_one), getString(R.string.Close_twe), getString(R.string.open_alarm),};
		// 17 rows: sixteen speeds from 3 to 48 km/h in steps of 3, then a cancel entry at position
		// 16.
		String[] gitems3 = { "3km/h", "6km/h", "9km/h", "12km/h", "15km/h", "18km/h", "21km/h", "24km/h", "27km/h", "30km/h","33km/h","36km/h","39km/h","42km/h","45km/h","48km/h",getString(R.string.cancel_tb)};
		String[] gitems4 = { getString(R.string.start_set),};
		String[] gitems5 = { getString(R.string.turn_on), getString(R.string.turn_off), getString(R.string.Flash),};
		// Eight languages whose positions 0 to 7 are the TYPE values set on click.
		String[] gitems6 = {getString(R.string.simplified_chinese),getString(R.string.english),getString(R.string.korean),getString(R.string.french),getString(R.string.espanol),getString(R.string.fanti),getString(R.string.thai),getString(R.string.system)};
		group = new ArrayList<String>();
		group.add(nums1[0]);
		group.add(nums1[1]);
		group.add(nums1[2]);
		group.add(nums1[3]);
		group.add(nums1[4]);
		group.add(nums1[5]);
		child = new ArrayList<List<String>>();
		
		List<String> g1 = new ArrayList<String>();
		g1.add(gitems1[0]);
		g1.add(gitems1[1]);
		g1.add(gitems1[2]);
		child.add(g1);

		List<String> g2 = new ArrayList<String>();
		g2.add(gitems2[0]);
		g2.add(gitems2[1]);
		g2.add(gitems2[2]);
		child.add(g2);

		List<String> g3 = new ArrayList<String>();
	
		// Copies every speed row, including the trailing cancel entry.
		for(int j=0;j<gitems3.length;j++){
			g3.add(gitems3[j]);
		}
		child.add(g3);

		List<String> g4 = new ArrayList<String>();
		g4.add(gitems4[0]);
		child.add(g4);
		
		List<String> g5 = new ArrayList<String>();
		g5.add(gitems5[0]);
		g5.add(gitems5[1]);
		g5.add(gitems5[2]);
		child.add(g5);
		
		List<String> g6= new ArrayList<String>();
		g6.add(gitems6[0]);
		g6.add(gitems6[1]);
		g6.add(gitems6[2]);
		g6.add(gitems6[3]);
		g6.add(gitems6[4]);
		g6.add(gitems6[5]);
		g6.add(gitems6[6]);
		g6.add(gitems6[7]);
		child.add(g6);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null root, so the layout's own root layout parameters are not applied.
		View view = inflater.inflate(R.layout.setthe_activty, null);
		elv = (ExpandableListView) view.findViewById(R.id.list);
		dcactivity = (DeviceContentActivity) getActivity();
		setdata();
		// A new adapter reads group and child as they are now, so setdata has to run first.
		elv.setAdapter(new ExpandableAdapter());
		//去掉默认箭头标志
		elv.setGroupIndicator(null);
		
		elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {
				 // Group 0 selects one of three modes, sending "h", "f" or "s".
				 if(groupPosition==0&&childPosition==0){
						String send = "h";
						dcactivity.write(send,speeds);
				}else if(groupPosition==0&&childPosition==1){
					 String send = "f";
					 dcactivity.write(send,speeds);
				}else if(groupPosition==0&&childPosition==2){
					 String send = "s";
					 dcactivity.write(send,speeds);
				}else if(groupPosition==1&&childPosition==0){
					// Group 1 sends "u", "i" or "o" for its three alarm rows.
					String send = "u";
					dcactivity.write(send,speeds);
				}else if(groupPosition==1&&childPosition==1){
					String send = "i";
					dcactivity.write(send,speeds);
				}else if(groupPosition==1&&childPosition==2){
					String send = "o";
					dcactivity.write(send,speeds);
				}else if(groupPosition==2&&childPosition==0){
					// Each speed row stores its km/h in speeds before sending "W", so position p
					// sends 3 * (p + 1); for example, position 4 sends 15.
					String send = "W";
					speeds = 3;
					dcactivity.write(send,speeds);
				}else if(groupPosition==2&&childPosition==1){
					String send = "W";
					speeds = 6;
					dcactivity.write(send,speeds);
				}else if(groupPosition==2&&childPosition==2){
					String send = "W";
					speeds = 9;
					dcactivity.write(send,speeds);
				}else if(groupPosition==2&&childPosition==3){
					String send = "W";
					speeds = 12;
					dcactivity.write(send,speeds);
				}else if(groupPosition==2&&childPosition==4){
					String send = "W";
					speeds = 15;
					dcactivity.write(send,speeds);
				}else if(groupPosition==2&&childPosition==5){
					String send = "W";
					speeds = 18;
					dcactivity.write(send,speeds);
				}else if(groupPosition==2&&childPosition==6){
					String send = "W";
					speeds = 21;
					dcactivity.write(send,speeds);
				}else if(groupPosition==2&&childPosition==7){
					String send = "W";
					speeds = 24;
					dcactivity.write(send,speeds);
				}else if(groupPosition==2&&childPosition==8){
					String send = "W";
					speeds = 27;
					dcactivity.write(send,speeds);
				}else if(groupPosition==2&&childPosition==9){
					String send = "W";
					speeds = 30;
					dcactivity.write(send,speeds);
				}else if(groupPosition==2&&childPosition==10){
					String send = "W";
					speeds = 33;
					dcactivity.write(send,speeds);
				}else if(groupPosition==2&&childPosition==11){
					String send = "W";
					speeds = 36;
					dcactivity.write(send,speeds);
				}else if(groupPosition==2&&childPosition==12){
					String send = "W";
					speeds = 39;
					dcactivity.write(send,speeds);
				}else if(groupPosition==2&&childPosition==13){
					String send = "W";
					speeds = 42;
					dcactivity.write(send,speeds);
				}else if(groupPosition==2&&childPosition==14){
					String send = "W";
					speeds = 45;
					dcactivity.write(send,speeds);
				}else if(groupPosition==2&&childPosition==15){
					String send = "W";
					speeds = 48;
					dcactivity.write(send,speeds);
				}else if(groupPosition==2&&childPosition==16){
					// The cancel row sends a double quote and leaves speeds at the last chosen
					// value, or at 0 if none was chosen.
					String send = "\"";
					dcactivity.write(send,speeds);
				}else if(groupPosition==3&&childPosition==0){
					// Calibration has one row, which sends "c".
					String send = "c";
					dcactivity.write(send,speeds);
				}else if(groupPosition==4&&childPosition==0){
					// Lights rows send "Q", "E" or "T" for on, off and flash.
					String send = "Q";
					dcactivity.write(send,speeds);
				}else if(groupPosition==4&&childPosition==1){
					String send = "E";
					dcactivity.write(send,speeds);
				}else if(groupPosition==4&&childPosition==2){
					String send = "T";
					dcactivity.write(send,speeds);
				}else if(groupPosition==5&&childPosition==0){
					// Language rows send nothing to the device; they pass the position as TYPE to
					// Util.setLanguageType and then confirm with a toast in that language.
					TYPE=0;
					Util.setLanguageType(TYPE, getActivity());
					Util.setToast(getActivity(), "切换成功");
				}else if(groupPosition==5&&childPosition==1){
					TYPE=1;
					Util.setLanguageType(TYPE, getActivity());
					Util.setToast(getActivity(), "Switch success");
				}else if(groupPosition==5&&childPosition==2){
					TYPE = 2;
					Util.setLanguageType(TYPE, getActivity());
					Util.setToast(getActivity(), "이부 단 히 바 뀌 어 졌 성공");
				}else if(groupPosition==5&&childPosition==3){
					TYPE = 3;
					Util.setLanguageType(TYPE, getActivity());
					Util.setToast(getActivity(), "Du succès");
				}else if(groupPosition==5&&childPosition==4){
					TYPE = 4;
					Util.setLanguageType(TYPE, getActivity());
					Util.setToast(getActivity(), "Pasar con éxito");
				}else if(groupPosition==5&&childPosition==5){
					TYPE=5;
					Util.setLanguageType(TYPE, getActivity());
					Util.setToast(getActivity(), "切換成功");
				}else if(groupPosition==5&&childPosition==6){
					TYPE=6;
					Util.setLanguageType(TYPE, getActivity());
					Util.setToast(getActivity(), "เปลี่ยนเรียบร้อยแล้ว");
				}else if(groupPosition==5&&childPosition==7){
					TYPE=7;
					Util.setLanguageType(TYPE, getActivity());
					Util.setToast(getActivity(), "切换成功");
				}

				// Returns true for every child, so each click counts as handled, even for
				// positions not matched above.
				return true;
			}
		});
		return view;
	}
// 获取连接状态
	public int IsConnect() {
		// Passes on the activity's connection state; ContentFragment treats only 1 as connected.
		return dcactivity.getISCONNECT();
	}

	/**
	 * Builds a new row view on every call without reusing convertView. Ids are plain positions, so
	 * hasStableIds reports false.
	 */
	private class ExpandableAdapter extends BaseExpandableListAdapter {
		/**
		 * One icon per group, indexed by group position, so this needs as many entries as group
		 * has (six).
		 */
		int[] expicon = {R.drawable.sets1,R.drawable.sets2,R.drawable.sets3,R.drawable.sets4,R.drawable.sets5,R.drawable.sets6};
		@Override
		public Object getChild(int groupPosition, int childPosition) {
			return child.get(groupPosition).get(childPosition);
		}
		@Override
		public long getChildId(int groupPosition, int childPosition) {
			// The id is the child position within its group, so rows in different groups share
			// ids.
			return childPosition;
		}
		@Override
		public View getChildView(int groupPosition, int childPosition,
				boolean isLastChild, View convertView, ViewGroup parent) {
			// A fresh layout per call keeps rows from showing stale text, at the cost of
			// allocating on every scroll.
			LinearLayout ll = new LinearLayout(getActivity());
			ll.setOrientation(LinearLayout.HORIZONTAL);
			TextView textView = new TextView(getActivity());
			textView.setTextColor(Color.WHITE);
			textView.setText(getChild(groupPosition, childPosition).toString());
			textView.setTextSize(25);
			textView.setGravity(Gravity.CENTER_VERTICAL);
			// Indents child text 60 pixels, past the group icon's 50-pixel padding, so children
			// sit under their group.
			textView.setPadding(60, 0, 0, 0);
			ll.addView(textView);
			return ll;
		}
		@Override
		public int getChildrenCount(int groupPosition) {
			return child.get(groupPosition).size();
		}
		@Override
		public Object getGroup(int groupPosition) {
			return group.get(groupPosition);
		}
		@Override
		public int getGroupCount() {
			return group.size();
		}
		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded,
				View convertView, ViewGroup parent) {
			LinearLayout ll = new LinearLayout(getActivity());
			ll.setOrientation(LinearLayout.HORIZONTAL);
			ImageView logo = new ImageView(getActivity());
			// A group position past the six icons would throw ArrayIndexOutOfBoundsException.
			logo.setImageResource(expicon[groupPosition]);
			logo.setPadding(50, 0, 0, 0);
			ll.addView(logo);
			TextView textView = new TextView(getActivity());
			textView.setTextColor(Color.WHITE);
			textView.setTextSize(33);
			textView.setGravity(Gravity.CENTER_VERTICAL);
			textView.setText(getGroup(groupPosition).toString());
			ll.addView(textView);
			return ll;
		}
		@Override
		public boolean hasStableIds() {
			// Ids come from positions, so they are not stable across data changes.
			return false;
		}
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			// Returning true lets every child row reach the click listener set in onCreateView.
			return true;
		}
	}
}

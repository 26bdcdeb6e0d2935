/*
 * Shows transit search results. It reads the plans left in the application's routePlans, lists one
 * summary row per plan, and below that shows the steps of the first plan as text. loadRoutes fills
 * items and calls buildRouteSteps(0), which needs viewButton already found. onCreate then wraps
 * items and the step list in adapters, so loadRoutes must run after the views are looked up and
 * before the adapters are made. Plan selection, the toggle and the map button are handled by
 * listener classes given this activity.
 */
package com.cyverix.bus;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.MKTransitRoutePlan;
import com.cyverix.bus.adapter.PlanAdapter;
import com.cyverix.bus.adapter.PlanContentAdapter;
import com.cyverix.bus.model.ExitApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HcResult extends Activity {
	ListView routeList;
	ListView lineList;
	TextView titleView;
	TextView fromView;
	TextView toView;
	TextView typeView;
	ImageView imageView;
	Button viewButton;
	ViewGroup viewGroup;
	BMapApiApp app;
	ViewGroup layout;
	
	/**
	 * One map per plan that has at least one line: "tvNum" holds its 1-based position and
	 * "tvPlanName" the joined line names.
	 */
	ArrayList items = new ArrayList();
	ArrayList routePlans;
	ArrayList routeSteps;
	PlanAdapter planAdapter;
	PlanContentAdapter stepAdapter;
	
	/**
	 * Turns plan num into rows for PlanContentAdapter. Route segment i is a walk of getDistance()
	 * metres. A non-zero walk writes the walk text ending at the boarding stop of line i, then the
	 * ride on line i. A zero walk writes only the ride. Each ride and each boarding stop ends with
	 * a newline, so the text splits into one row per walk and one per ride.
	 */
	final ArrayList buildRouteSteps(int num) {

		MKTransitRoutePlan plan = (MKTransitRoutePlan) routePlans.get(num);
		int count = plan.getNumRoute();
		int numLine = plan.getNumLines();
		
		StringBuffer content = new StringBuffer();
		ArrayList list = new ArrayList();
		
		for (int i = 0; i < count; i++) {
			
			// Each segment before the last is followed by line i. The last segment leads to the
			// destination.
			if(i<count-1){
				if (plan.getRoute(i).getDistance()==0) {
					if(i<numLine){
						content.append("乘坐" + plan.getLine(i).getTitle()
								+ ",经过" + plan.getLine(i).getNumViaStops()
								+ "站,到达" + plan.getLine(i).getGetOffStop().name + "\n");
					}
				}else{
					
					content.append("步行" + plan.getRoute(i).getDistance()
							+ "米,到达");
					if(i<numLine){
						content.append(plan.getLine(i).getGetOnStop().name + "站\n"
								+ "乘坐" + plan.getLine(i).getTitle() + ",经过"
								+ plan.getLine(i).getNumViaStops() + "站,到达"
								+ plan.getLine(i).getGetOffStop().name + "\n");
					}
					
				}
			}else if(i==count-1){
				// With no final walk, the last ride is made to end at the destination. For
				// example, "乘坐1路,经过3站,到达X\n" has its text from the last comma replaced, giving
				// "乘坐1路,经过3站,到达终点", which also drops that ride's newline.
				if (plan.getRoute(i).getDistance()==0) {
					int comma=content.lastIndexOf(",");
					int end=content.length();
					Log.i("index", content.substring(comma,end));
					content.replace(comma, end, ",到达终点");
				}else{
					content.append("步行" + plan.getRoute(i).getDistance()
							+ "米,到达终点");
				}
			}
			
			// Ties the map button to plan num, so the map opens whichever plan was built most
			// recently.
			viewButton.setOnClickListener(new PlanMapClickListener(this,num));
			
		}

		String[] value = content.toString().split("\n");
		System.out.println("分行" + value.length);
		if(value!=null&&value.length>0){
			for (int j = 0; j < value.length; j++) {

				Map map = new HashMap();
				// Rows that start with the walk word get bus "0" and rows that start with the ride
				// word get "1". Any other row gets no "bus" key.
				if (value[j].substring(0,1).equals("步")) {
					map.put("bus", "0");
				} else if(value[j].substring(0,1).equals("乘")){
					map.put("bus", "1");
				}
				map.put("value", value[j]);
				list.add(map);
				System.out.println(value[j]);
			}
			return list;
		}else{
			return list;
		}
		
	}
	/**
	 * Plans with no lines are skipped, but tvNum still uses the plan's own index, so the numbers
	 * shown can have gaps.
	 */
	private void loadRoutes() {
		String plan = "";
		// When routePlans is null, nothing is listed and stepAdapter stays null, so the line list
		// gets a null adapter.
		if (routePlans != null) {
			for (int i = 0; i < routePlans.size(); i++) {
				MKTransitRoutePlan route = (MKTransitRoutePlan) routePlans.get(i);
				Map map = new HashMap();
				int count = route.getNumLines();
				if (count > 0) {
					map.put("tvNum", i + 1 + "");
					StringBuffer names = new StringBuffer();
					for (int j = 0; j < count; j++) {
						// The line name is the title up to the first "(", so "1路(A-B)" gives "1路"; a
						// title without "(" is the name. Names are joined with " -> ".
						int index = route.getLine(j).getTitle().indexOf("(");
						String name=index < 0 ? route.getLine(j).getTitle() : route.getLine(j).getTitle().substring(0, index);
						if(j==count-1) names.append(name);
						else names.append(name+" -> ");
					}
					// Only plan 0's names go into the title. If plan 0 has no lines, the title
					// shows empty names.
					if(i==0) plan = names.toString();
					map.put("tvPlanName", names.toString());
					items.add(map);
				}

			}
			// The step list always starts with plan 0.
			routeSteps = buildRouteSteps(0);
			stepAdapter = new PlanContentAdapter(this, routeSteps);
			titleView.setText("(线路1:" + plan +")");
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		this.setContentView(R.layout.hc_result);
		routeList = (ListView)this.findViewById(R.id.listView1);
		lineList = (ListView)this.findViewById(R.id.listView2);
		titleView = (TextView)this.findViewById(R.id.tvtitle);
		viewButton = (Button)this.findViewById(R.id.btnView);
		fromView = (TextView)this.findViewById(R.id.from);
		toView = (TextView)this.findViewById(R.id.to);
		typeView = (TextView)this.findViewById(R.id.tvType);
		
		// "type", "from" and "to" come from the extras of the intent that started this screen.
		typeView.setText("("+getIntent().getStringExtra("type")+")");
		System.out.print(getIntent().getStringExtra("type"));
		fromView.setText(getIntent().getStringExtra("from"));
		toView.setText(getIntent().getStringExtra("to"));
		
		viewGroup = (ViewGroup)this.findViewById(R.id.viewGroup);
		layout = (ViewGroup)this.findViewById(R.id.layout);
		imageView = (ImageView)this.findViewById(R.id.iv);
		
		((TextView)this.findViewById(R.id.tvSysName)).setText("换乘查询");
		
		app = (BMapApiApp)this.getApplication();
		// Read once here. Later changes to the application field are not seen by this screen's
		// list.
		routePlans = app.routePlans;
		loadRoutes();
		planAdapter = new PlanAdapter(this, items);
		routeList.setAdapter(planAdapter);
		lineList.setAdapter(stepAdapter);
		viewGroup.setOnClickListener(new PlanToggleListener(this));
		routeList.setOnItemClickListener(new PlanItemClickListener(this));
		((Button)this.findViewById(R.id.btnBack)).setOnClickListener(new ResultBackListener(this));
		// Hides the view group with id layout, matching the other result screens.
		layout.setVisibility(ViewGroup.GONE);
		
	}

}

/*
 * Holds state that every screen shares: the map engine created and initialised at process start,
 * the key used to initialise it, and the route fields. Screens fill those fields with search
 * results and other screens read them back. onTerminate destroys the engine and clears the field,
 * so later checks for null see it as gone.
 */
package com.cyverix.bus;

import android.app.Application;
import android.util.Log;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MKRoute;

import java.util.ArrayList;

public class BMapApiApp extends Application {
	
	/**
	 * Set in onCreate to the running application object.
	 */
	static BMapApiApp instance =null;
	
    //百度地图API的Key
    String apiKey = "YOUR_BAIDU_MAP_API_KEY";
    
    //BMapManager就是地图总引擎了
    BMapManager mapManager = null;
    
    /**
     * Transit plans from the latest search. HcResult lists them, and HcResultMap draws the one at
     * the index it is given.
     */
    ArrayList routePlans;//路线规划
    GeoPoint geoPoint;
    /**
     * Single route that LineResultMap draws and pans to the start of.
     */
    MKRoute route;
    
    boolean enabled = true;
    

    @Override
    public void onCreate() {
        Log.v("BMapApiDemoApp", "onCreate");
        instance = this;
        //BMapManager的初始化
        mapManager = new BMapManager(this);
        // init reports whether the engine accepted the key. Only on success is the location notify
        // interval set.
        if(mapManager.init(apiKey,new MapInitListener())){
        	/**
             * 设置定位的通知间隔
             */
        	mapManager.getLocationManager().setNotifyInternal(10, 5);
        	Log.i("success","success");
        }else{
        	Log.i("error","error");
        }
        super.onCreate();
    }
    
    @Override
    public void onTerminate() {
        if (mapManager != null) {
            mapManager.destroy();
            mapManager = null;
        }
        super.onTerminate();
    }
    
    
}

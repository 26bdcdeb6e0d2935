package com.cyverix.bus.model;

import android.app.Activity;
import android.app.Application;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Keeps a registry of open activities so finishAll can finish each one and then end the process
 * with System.exit.
 */
public class ExitApplication extends Application {
    private static ExitApplication instance;
    private ArrayList activities = new ArrayList();
    
    private ExitApplication() {
    	
    }
    
    /**
     * Returns the instance made on the first call; later calls reuse it, along with its activity
     * list.
     */
    public static ExitApplication getInstance() {
    	if (instance == null) {
    		instance = new ExitApplication();
    	}
    	return instance;
    }
    
    public final void addActivity(Activity ac) {
    	// Destroyed activities are let go here; the others are held until finishAll, so adding one
    	// twice finishes it twice.
    	Iterator it = activities.iterator();
    	while (it.hasNext()) {
    		if (((Activity) it.next()).isDestroyed()) {
    			it.remove();
    		}
    	}
    	activities.add(ac);
    }
    
    public final void finishAll() {
    	Iterator it = activities.iterator();
    	while (it.hasNext()) {
    		Activity ac = (Activity) it.next();
    		ac.finish();
    	}
    	// Ends the process with status 0 right after the finish calls return.
    	System.exit(0);
    }
}

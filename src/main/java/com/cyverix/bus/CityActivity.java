/*
 * Screen for viewing and changing the saved city. It shows the value stored under "city" in the
 * private "data" preferences, falling back to a fixed default. The save and back buttons are
 * handed to listener classes that are given this activity. onCreateDialog builds dialog 0, a
 * single-choice list whose choice goes to CitySaveListener.
 */
package com.cyverix.bus;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.cyverix.bus.model.ExitApplication;

public class CityActivity extends Activity {
	private Button saveButton;
	EditText cityInput;
	BMapApiApp app;
	SharedPreferences prefs;
	 private TextView currentCityView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		this.setContentView(R.layout.city);
		prefs = getSharedPreferences("data", Context.MODE_PRIVATE);
		app = (BMapApiApp)this.getApplication();
		ViewGroup layout = (ViewGroup)this.findViewById(R.id.layout);
		Button btnBack = (Button) this.findViewById(R.id.btnBack);
		saveButton = (Button)this.findViewById(R.id.btnSave);
		currentCityView = (TextView)this.findViewById(R.id.current);
		cityInput = (EditText)this.findViewById(R.id.etCity);
		// Hides the view group with id layout, as the other screens that share these layouts also
		// do.
		layout.setVisibility(ViewGroup.GONE);
		btnBack.setOnClickListener(new CityBackListener(this));
		
		// Uses the same file, key and default that IndexActivity reads, so both screens show the
		// same city.
		currentCityView.setText(prefs.getString("city","厦门"));
		
		saveButton.setOnClickListener(new CitySearchListener(this));
		
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		Dialog dialog = null;
		switch (id) {
		case 0:
			AlertDialog.Builder builder=new AlertDialog.Builder(this);
			// The list has one fixed item, checked at index 0. The negative button only dismisses
			// the dialog.
			builder.setTitle("请选择一个地图中心点").setIcon(android.R.drawable.ic_dialog_info).setSingleChoiceItems(new String[]{"sdf"}, 0, new CitySaveListener(this)).setNegativeButton("取消", null);
			dialog=builder.create();
			break;
		default:
		}
		return dialog;
	}

	

	
}

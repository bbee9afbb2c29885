/*
 * Bound at construction to one set field, its exercise, set number, unit and unit type; turns each
 * finished edit into an event on the proxy.
 */
package com.alremex.tracker;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import org.appcelerator.kroll.KrollDict;

/**
 * Fires "onValueChanged" with the exercise, the set, the field's new text, its unit and unit type
 * after each edit of a set field.
 */
public class GenericTextWatcher implements TextWatcher {
	private final EditText editText;
	private final EnduranceViewProxy proxy;
	private final Exercise exercise;
	private final int setID;
	private final String unit;
	private final String unitType;

	public GenericTextWatcher(EditText editText, EnduranceViewProxy proxy, Exercise exercise, int setID, String unit, String unitType) {
		this.editText = editText;
		this.proxy = proxy;
		this.exercise = exercise;
		this.setID = setID;
		this.unit = unit;
		this.unitType = unitType;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		// Runs after every change, a setText included, so typing "55" fires twice, first with "5".
		KrollDict data = new KrollDict();
		data.put("exerciseID", exercise.getId());
		data.put("set", setID);
		// The field's full current text is sent, not the edited part.
		data.put("value", editText.getText().toString());
		data.put("unit", unit);
		data.put("unitType", unitType);
		proxy.fireEvent("onValueChanged", data);
	}
}

package cz.nordevio.tetadrugstore.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * This POJO class represents additional service and its properties.
 */
public class Service {

	@SerializedName("NAME")
	public String name;

	/**
	 * Gson leaves this null when the VALUES key is absent.
	 */
	@SerializedName("VALUES")
	public ArrayList<String> values;
}

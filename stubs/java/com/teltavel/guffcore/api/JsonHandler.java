// Core library replacement (written here from its callers): turns an object into JSON and back.
package com.teltavel.guffcore.api;

import com.google.gson.JsonObject;

public interface JsonHandler<T> {
	JsonObject toJson(T obj);

	T fromJson(JsonObject json);
}

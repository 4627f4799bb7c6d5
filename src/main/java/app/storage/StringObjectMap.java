/*
 * Subclasses Gson's TypeToken so Map<String, Object> keeps its generic arguments at runtime.
 */
package app.storage;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class StringObjectMap extends TypeToken<Map<String, Object>> {}

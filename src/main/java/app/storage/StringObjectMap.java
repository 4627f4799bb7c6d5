package app.storage;

import java.util.Map;

/**
 * Subclassing keeps Map<String, Object> available at runtime through getGenericSuperclass.
 */
public class StringObjectMap extends d.c.b.c.a_2<Map<String, Object>> {}

/*
 * Provides one lazily created process-wide instance holding a private string-keyed map;
 * getInstance builds it on the first call.
 */
package cache;

import java.util.HashMap;
import java.util.Map;

/**
 * 数据缓存
 *
 */
public class DataCache {
    private static DataCache instance;
    
    private final Map<String, Object> cache = new HashMap<>();
    
    private DataCache() {
    }
    
    public static DataCache getInstance() {
        if (instance == null) {
            instance = new DataCache();
        }
        return instance;
    }

}

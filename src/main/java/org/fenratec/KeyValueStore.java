package org.fenratec;

import java.util.Map;

/**
 * Key-value store interface.
 */
public interface KeyValueStore {
    /**
     * Clears all entries from the store
     */
    void clear();

    /**
     * Removes an entry from the store by key
     * @param key The key to remove
     */
    void remove(String key);

    /**
     * Stores a key-value pair
     * @param key The key to store
     * @param value The value to store
     */
    void put(String key, String value);

    /**
     * Retrieves all key-value pairs from the store
     * @return A map containing all stored key-value pairs
     */
    Map<String, String> getAll();
}

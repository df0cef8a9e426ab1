// Stand-in for the toolkit runtime's map: keys keep the order they were put in.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

public class Map {
	private LinkedHashMap<Object, Object> map;

	public void Initialize() {
		map = new LinkedHashMap<Object, Object>();
	}

	public void Put(Object key, Object value) {
		map.put(key, value);
	}

	public Object Get(Object key) {
		return map.get(key);
	}

	public Object GetDefault(Object key, Object defaultValue) {
		return map.containsKey(key) ? map.get(key) : defaultValue;
	}

	public boolean ContainsKey(Object key) {
		return map.containsKey(key);
	}

	public void Remove(Object key) {
		map.remove(key);
	}

	public java.util.Map<Object, Object> getObject() {
		return map;
	}
}

// Stand-in for the toolkit runtime's files: the app's internal folder, its assets (read only),
// and lists and maps kept as text.
package anywheresoftware.b4a.objects.streams;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

/**
 * Files other than assets are plain java.io.File paths under dir; ReadList drops the empty piece
 * after a final line break, so "a\nb\n" gives two items.
 */
public class File {
	private static final String ASSETS = "AssetsDir";

	public static class TextWriterWrapper {
	}

	public static class TextReaderWrapper {
	}

	public static String getDirInternal() {
		return BA.applicationContext.getFilesDir().toString();
	}

	public static String getDirAssets() {
		return ASSETS;
	}

	/**
	 * Assets are not found here, as "AssetsDir" is taken as a folder path, unlike B4A's
	 * File.Exists, which looks inside the assets.
	 */
	public static boolean Exists(String dir, String fileName) {
		return new java.io.File(dir, fileName).exists();
	}

	public static InputStream OpenInput(String dir, String fileName) throws IOException {
		return dir.equals(ASSETS) ? BA.applicationContext.getAssets().open(fileName)
				: new FileInputStream(new java.io.File(dir, fileName));
	}

	public static String ReadString(String dir, String fileName) throws IOException {
		try (InputStream in = OpenInput(dir, fileName)) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			for (int n; (n = in.read(buffer)) > 0;)
				out.write(buffer, 0, n);
			return out.toString("UTF-8");
		}
	}

	public static String GetText(String dir, String fileName) throws IOException {
		return ReadString(dir, fileName);
	}

	private static void writeString(String dir, String fileName, String text) throws IOException {
		try (OutputStream out = new FileOutputStream(new java.io.File(dir, fileName))) {
			out.write(text.getBytes(StandardCharsets.UTF_8));
		}
	}

	/** One item a line. */
	public static void WriteList(String dir, String fileName, List list) throws IOException {
		StringBuilder sb = new StringBuilder();
		for (Object item : list.getObject())
			sb.append(BA.ObjectToString(item)).append('\n');
		writeString(dir, fileName, sb.toString());
	}

	public static List ReadList(String dir, String fileName) throws IOException {
		List list = new List();
		list.Initialize();
		String text = ReadString(dir, fileName);
		String[] lines = text.split("\n", -1);
		for (int i = 0; i < lines.length - (text.isEmpty() || text.endsWith("\n") ? 1 : 0); i++)
			list.Add(lines[i]);
		return list;
	}

	/** Keys and values as text, in the properties format, which keeps line breaks in values. */
	public static void WriteMap(String dir, String fileName, Map map) throws IOException {
		Properties p = new Properties();
		for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet())
			p.setProperty(BA.ObjectToString(e.getKey()), BA.ObjectToString(e.getValue()));
		StringWriter text = new StringWriter();
		p.store(text, null);
		writeString(dir, fileName, text.toString());
	}

	public static Map ReadMap(String dir, String fileName) throws IOException {
		Properties p = new Properties();
		p.load(new StringReader(ReadString(dir, fileName)));
		Map map = new Map();
		map.Initialize();
		for (String key : p.stringPropertyNames())
			map.Put(key, p.getProperty(key));
		return map;
	}
}

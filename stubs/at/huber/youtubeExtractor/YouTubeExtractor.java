// Replacement for the YouTube extractor library. It fetches the watch page in the background (from the
// system property youtube.base in place of http://youtube.com when that is set), reads the streams of
// its ytInitialPlayerResponse and reports them on the main thread: the streams with a plain url by
// itag and the video's meta data; null streams when none has a plain url; null, null when the page
// can't be read.
package at.huber.youtubeExtractor;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public abstract class YouTubeExtractor {
	private static final String YOUTUBE = "http://youtube.com";
	private static final String PLAYER_RESPONSE = "ytInitialPlayerResponse";

	/**
	 * This stub ignores the context; the library keeps it to reach its cache directory.
	 */
	public YouTubeExtractor(Context context) {
	}

	protected abstract void onExtractionComplete(SparseArray<YtFile> ytFiles, VideoMeta videoMeta);

	/**
	 * This stub ignores parseDashManifest and includeWebM and returns WebM streams too; the
	 * library reads DASH only, and WebM only, when these are true.
	 */
	public void extract(final String youtubeLink, boolean parseDashManifest, boolean includeWebM) {
		final Handler main = new Handler(Looper.getMainLooper());
		new Thread(new Runnable() {
			public void run() {
				SparseArray<YtFile> files = null;
				VideoMeta meta = null;
				try {
					JSONObject player = playerResponse(fetch(pageUrl(youtubeLink)));
					JSONObject details = player.getJSONObject("videoDetails");
					meta = new VideoMeta(details.optString("videoId"), details.optString("title"));
					files = streams(player.optJSONObject("streamingData"));
				} catch (Exception e) {
					Log.w("YouTubeExtractor", "Can't read " + youtubeLink, e);
				}
				final SparseArray<YtFile> f = files;
				final VideoMeta m = meta;
				main.post(new Runnable() {
					public void run() {
						onExtractionComplete(f, m);
					}
				});
			}
		}).start();
	}

	private static String pageUrl(String link) {
		String base = System.getProperty("youtube.base");
		if (base != null && link.startsWith(YOUTUBE))
			return base + link.substring(YOUTUBE.length());
		return link;
	}

	private static String fetch(String url) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		try {
			InputStream in = con.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[8192];
			for (int n; (n = in.read(buf)) > 0;)
				out.write(buf, 0, n);
			return out.toString("UTF-8");
		} finally {
			con.disconnect();
		}
	}

	/** The JSON object that follows "ytInitialPlayerResponse =" in the page. */
	private static JSONObject playerResponse(String page) throws Exception {
		int at = page.indexOf(PLAYER_RESPONSE);
		if (at < 0)
			throw new IllegalArgumentException("no " + PLAYER_RESPONSE);
		return (JSONObject) new JSONTokener(page.substring(page.indexOf('{', at))).nextValue();
	}

	/** The formats and adaptive formats that have a plain url, by itag; null when there is none. */
	private static SparseArray<YtFile> streams(JSONObject streamingData) throws Exception {
		SparseArray<YtFile> files = new SparseArray<YtFile>();
		for (String list : new String[] { "formats", "adaptiveFormats" }) {
			JSONArray formats = streamingData == null ? null : streamingData.optJSONArray(list);
			for (int i = 0; formats != null && i < formats.length(); i++) {
				JSONObject format = formats.getJSONObject(i);
				if (format.has("url"))
					files.put(format.getInt("itag"), new YtFile(format.getString("url")));
			}
		}
		return files.size() == 0 ? null : files;
	}
}

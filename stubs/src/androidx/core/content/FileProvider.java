// Stand-in for AndroidX Core's FileProvider, through which AppDownloadPresenter hands the downloaded
// APK to the installer. Google's Maven repository is unreachable here and only androidx.annotation
// is on Maven Central. A content URI is content://<authority>/<name>/<path below that root>, with
// the roots read from the paths XML that the manifest's provider names in its
// android.support.FILE_PROVIDER_PATHS meta-data; the provider serves such a file back.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Unlike AndroidX FileProvider, this stub does not override attachInfo. AndroidX throws a
 * SecurityException there when the provider is exported or does not grant URI permissions.
 */
public class FileProvider extends ContentProvider {
  private static final String META_DATA_FILE_PROVIDER_PATHS = "android.support.FILE_PROVIDER_PATHS";

  public static Uri getUriForFile(Context context, String authority, File file) {
    String path = canonical(file).getPath();
    Map.Entry<String, File> best = null;
    for (Map.Entry<String, File> root : roots(context, authority).entrySet()) {
      String rootPath = root.getValue().getPath();
      if ((path.equals(rootPath) || path.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/"))
          && (best == null || rootPath.length() > best.getValue().getPath().length())) {
        best = root;
      }
    }
    if (best == null) {
      throw new IllegalArgumentException("Failed to find configured root that contains " + path);
    }
    String relative = path.substring(best.getValue().getPath().length());
    if (relative.startsWith("/")) {
      relative = relative.substring(1);
    }
    return new Uri.Builder().scheme("content").authority(authority)
        .encodedPath(Uri.encode(best.getKey()) + '/' + Uri.encode(relative, "/")).build();
  }

  /** The file that a URI made by getUriForFile names. */
  private static File fileFor(Context context, Uri uri) throws FileNotFoundException {
    String path = uri.getEncodedPath();
    int split = path.indexOf('/', 1);
    if (split < 0) {
      throw new FileNotFoundException("Not a file URI: " + uri);
    }
    File root = roots(context, uri.getAuthority()).get(Uri.decode(path.substring(1, split)));
    if (root == null) {
      throw new FileNotFoundException("Unable to find configured root for " + uri);
    }
    File file = canonical(new File(root, Uri.decode(path.substring(split + 1))));
    if (!file.getPath().startsWith(root.getPath())) {
      throw new SecurityException("Resolved path jumped beyond configured root");
    }
    return file;
  }

  /** Each name of the provider's paths XML with the folder it stands for. */
  private static Map<String, File> roots(Context context, String authority) {
    ProviderInfo info = context.getPackageManager()
        .resolveContentProvider(authority, PackageManager.GET_META_DATA);
    if (info == null || info.metaData == null || info.metaData.getInt(META_DATA_FILE_PROVIDER_PATHS) == 0) {
      throw new IllegalArgumentException(
          "Couldn't find meta-data for provider with authority " + authority);
    }
    Map<String, File> roots = new LinkedHashMap<>();
    try (XmlResourceParser parser =
        context.getResources().getXml(info.metaData.getInt(META_DATA_FILE_PROVIDER_PATHS))) {
      for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
        if (type != XmlPullParser.START_TAG) {
          continue;
        }
        File base;
        switch (parser.getName()) {
          case "root-path":
            base = new File("/");
            break;
          case "files-path":
            base = context.getFilesDir();
            break;
          case "cache-path":
            base = context.getCacheDir();
            break;
          case "external-path":
            base = Environment.getExternalStorageDirectory();
            break;
          // AndroidX also maps external-files-path, external-cache-path and external-media-path.
          // This stub skips those tags, so files under them find no root.
          default:
            continue;
        }
        String name = parser.getAttributeValue(null, "name");
        String path = parser.getAttributeValue(null, "path");
        if (name == null || name.isEmpty()) {
          throw new IllegalArgumentException("Name must not be empty");
        }
        roots.put(name, canonical(path == null ? base : new File(base, path)));
      }
    } catch (IOException | XmlPullParserException e) {
      throw new IllegalArgumentException("Failed to parse " + META_DATA_FILE_PROVIDER_PATHS, e);
    }
    return roots;
  }

  private static File canonical(File file) {
    try {
      return file.getCanonicalFile();
    } catch (IOException e) {
      throw new IllegalArgumentException("Failed to resolve canonical path for " + file, e);
    }
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    File file;
    try {
      file = fileFor(getContext(), uri);
    } catch (FileNotFoundException e) {
      return null;
    }
    // The projection argument is ignored, and both columns are always returned. AndroidX returns
    // only the requested columns among these two.
    MatrixCursor cursor = new MatrixCursor(
        new String[] {OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE}, 1);
    cursor.addRow(new Object[] {file.getName(), file.length()});
    return cursor;
  }

  @Override
  public String getType(Uri uri) {
    String name = uri.getLastPathSegment();
    int dot = name == null ? -1 : name.lastIndexOf('.');
    String type = dot < 0 ? null
        : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1));
    return type != null ? type : "application/octet-stream";
  }

  @Override
  public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
    return ParcelFileDescriptor.open(fileFor(getContext(), uri), ParcelFileDescriptor.parseMode(mode));
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    throw new UnsupportedOperationException("No external inserts");
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException("No external updates");
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    try {
      return fileFor(getContext(), uri).delete() ? 1 : 0;
    } catch (FileNotFoundException e) {
      return 0;
    }
  }
}

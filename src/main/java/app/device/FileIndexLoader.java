package app.device;

import java.io.File;

/**
 * Scans the cache directory once to seed the index's total size, count and last-modified times.
 */
public class FileIndexLoader implements Runnable {
	public final DiskCache.FileIndex owner;
	public FileIndexLoader(DiskCache.FileIndex owner) {
		this.owner = owner;
	}
	@Override
	public void run() {
		File[] files = owner.directory.listFiles();
		// listFiles returns null for an unreadable directory, and the counters then stay at zero.
		if (files != null) {
			int len = 0;
			int count = 0;
			for (File f : files) {
				len += f.length();
				owner.fileTimes.put(f, f.lastModified());
				count++;
			}
			owner.sizeBytes.set(len);
			owner.fileCount.set(count);
		}
	}
}

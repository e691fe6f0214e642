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
			// A file that a write has tracked already is counted by that write, so the scan adds
			// only the others to the totals.
			for (File f : files) {
				if (owner.fileTimes.putIfAbsent(f, f.lastModified()) == null) {
					len += f.length();
					count++;
				}
			}
			owner.sizeBytes.addAndGet(len);
			owner.fileCount.addAndGet(count);
		}
	}
}

/*
 * Stores serialized objects as files under the app cache directory, one file per key, and evicts
 * the least recently used files when a new file would pass the byte or file limits. write
 * serializes a value and writeBytes stores it; read goes through readBytes, which drops expired
 * entries and strips the header before deserializing. FileIndex keeps the byte and file totals and
 * each tracked file's last use time, which reads refresh, eviction consults and a background scan
 * seeds from files already on disk.
 */
package app.device;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import core.helpers.CacheEntryHeader;

public class DiskCache {
	/**
	 * One cache per absolute directory path and process id, joined by "_".
	 */
	public static Map<String,DiskCache> instances = new HashMap<String,DiskCache>();
	public FileIndex index;

	public static DiskCache open(Context c, String containerDir) {
		File dir = new File(c.getCacheDir(), containerDir);
		DiskCache instance = instances.get(dir.getAbsoluteFile() + "_"+android.os.Process.myPid());
		if(instance == null) {
			// New caches cap the total at 50,000,000 bytes and the file count at
			// Integer.MAX_VALUE.
			instance = new DiskCache(dir, 50 * 1000 * 1000,Integer.MAX_VALUE);
			instances.put(dir.getAbsolutePath() +"_"+android.os.Process.myPid(),instance);
		}
		return instance;
	}

	/**
	 * Returns null on a miss, an expired entry or any read or deserialization failure; failures
	 * are printed, not thrown.
	 */
	public Object read(String key) {
		Object ret = null;
		byte[] bytes = readBytes(key);
		if (bytes != null) {
			ByteArrayInputStream ba = null;
			ObjectInputStream ois = null;
			try {
				ba = new ByteArrayInputStream(bytes);
				ois = new ObjectInputStream(ba);
				ret = ois.readObject();
			} catch(Exception e) {
				e.printStackTrace();
			} finally {
				if(ba != null) {
					try {
						ba.close();
					} catch(IOException e) {
						e.printStackTrace();
					}
				}
				if(ois != null) {
					try {
						ois.close();
					} catch(IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return ret;
	}

	private byte[] readBytes(String key) {
		RandomAccessFile in = null;
		byte[] bytes = null;
		try {
			// touch comes first so that a read refreshes the file's time and moves it away from
			// eviction.
			File f = index.touch(key);
			if (f.exists()) {
				in = new RandomAccessFile(f, "r");
				int len = (int) in.length();
				bytes = new byte[len];
				in.read(bytes);
				if (CacheEntryHeader.isExpired(bytes)) {
					try {
						in.close();
					} catch(IOException e) {
						e.printStackTrace();
					}
					// forget subtracts f.length(), so it must run before delete, while the file
					// still has its length.
					index.forget(f);
					f.delete();
					return null;
				}
				// Strip the header that ends at the first space.
				if (CacheEntryHeader.hasHeader(bytes)) {
					bytes = CacheEntryHeader.copyOfRange(bytes, CacheEntryHeader.indexOf(bytes, ' ') + 1, len);
				}
			}
		} catch(Exception e) {
			e.printStackTrace();
			bytes = null;
		} finally {
			try {
				if(in != null) {
					in.close();
				}
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
		return bytes;
	}

	/**
	 * Failures while serializing are printed and nothing is stored.
	 */
	public void write(String key, Serializable value) {
		ObjectOutputStream out = null;
		ByteArrayOutputStream ba = null;
		try {
			ba = new ByteArrayOutputStream();
			out = new ObjectOutputStream(ba);
			out.writeObject(value);
			writeBytes(key, ba.toByteArray());
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			try {
				out.close();
			} catch(IOException e) {}
		}
	}

	public void writeBytes(String key, byte[] bytes) {
		FileOutputStream out = null;
		File f = index.fileFor(key);
		// An overwritten file leaves the totals before its new length is recorded.
		index.forget(f);
		try {
			out = new FileOutputStream(f);
			out.write(bytes);
		} catch(Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (out != null) {
					out.flush();
					out.close();
				}
			} catch(IOException e) {
				e.printStackTrace();
			}
			// record runs in finally, so the file is tracked at its current length even after a
			// failed write.
			index.record(f);
		}
	}

	public DiskCache(File dir, long maxTotalBytes, int maxFiles) {
		if (!dir.exists() && !dir.mkdirs()) {
			throw new RuntimeException("can't make dirs in " + dir.getAbsolutePath());
		}
		index = new FileIndex(dir, maxTotalBytes, maxFiles);
	}

	public class FileIndex {
		public File directory;
		public final long maxBytes;
		public final int maxFiles;
		public final AtomicLong sizeBytes;
		public final AtomicInteger fileCount;
		public final Map<File,Long> fileTimes = Collections.synchronizedMap(new HashMap<File,Long>());

		public FileIndex(File dir, long maxBytes, int maxFiles) {
			this.directory = dir;
			this.maxBytes = maxBytes;
			this.maxFiles = maxFiles;
			sizeBytes = new AtomicLong();
			fileCount = new AtomicInteger();
			// The scan runs on its own thread, so until it finishes sizeBytes and fileCount cover
			// only files written since.
			new Thread(new FileIndexLoader(this)).start();
		}

		public final File fileFor(String key) {
			// A key's file is named by its String hashCode, so "a" maps to file "97"; keys with
			// equal hash codes share one file.
			return new File(directory, "" + key.hashCode());
		}

		public final File touch(String key) {
			File file = fileFor(key);
			Long now = System.currentTimeMillis();
			file.setLastModified(now);
			// Only a tracked file gets the new time, so a miss adds no entry to the index.
			fileTimes.replace(file, now);
			return file;
		}

		// Evicts the oldest files until the new one fits the count and size limits, or until no
		// other file is left to evict.
		public void record(File f) {
			while (fileCount.get() + 1 > maxFiles && !fileTimes.isEmpty()) {
				long evictSize = evictOldest();
				sizeBytes.addAndGet(-evictSize);
			}
			fileCount.addAndGet(1);
			long targetSize = f.length();
			// Example: with the limit at 50,000,000 and sizeBytes at 49,990,000, a 20,000-byte
			// file makes 50,010,000, so the oldest file goes; if it held 15,000 bytes, 49,975,000
			// plus 20,000 fits and the total ends at 49,995,000.
			while (sizeBytes.get() + targetSize > maxBytes && !fileTimes.isEmpty()) {
				sizeBytes.addAndGet(-evictOldest());
			}
			sizeBytes.addAndGet(targetSize);
			Long now = System.currentTimeMillis();
			f.setLastModified(now);
			fileTimes.put(f, now);
		}

		/**
		 * Scans every entry for the smallest time, keeping the first one met on ties, and returns
		 * the bytes freed, or 0 when nothing is tracked or the delete fails.
		 */
		public final long evictOldest() {
			if(fileTimes.isEmpty()) return 0;
			Set<Map.Entry<File,Long>> entries = fileTimes.entrySet();
			File oldestFile = null;
			Long oldestTime = null;
			// Iterating a Collections.synchronizedMap view must hold the map's lock, or a
			// concurrent put or remove can throw ConcurrentModificationException.
			synchronized(fileTimes) {
				for(Map.Entry<File,Long> entry : entries) {
					if(oldestFile == null) {
						oldestFile = entry.getKey();
						oldestTime = entry.getValue();
						continue;
					}
					Long entryTime = entry.getValue();
					if(entryTime < oldestTime) {
						oldestTime = entryTime;
						oldestFile = entry.getKey();
					}
				}
			}
			long len = oldestFile.length();
			// The entry leaves the index even when its delete fails, so eviction moves on; only a
			// deleted file's length and count leave the totals.
			fileTimes.remove(oldestFile);
			if(oldestFile.delete()) {
				fileCount.addAndGet(-1);
				return len;
			}
			return 0;
		}

		// Takes a tracked file out of the totals, before it is overwritten or deleted.
		public void forget(File f) {
			if (fileTimes.remove(f) != null) {
				sizeBytes.addAndGet(-f.length());
				fileCount.addAndGet(-1);
			}
		}
	}
}

package valvivik.amin.shahedi.files;

import android.webkit.MimeTypeMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.File;
import java.io.IOException;
import java.net.URI;

@BA.ShortName("AriaFile")
@BA.Author("ExampleAuthor")
@BA.Version(1.00f)
public class AriaFile extends AbsObjectWrapper<File> {

  // Defaults separator chars
  public static final char separatorChar = System.getProperty("file.separator", "/").charAt(0);
  public static final char pathSeparatorChar = System.getProperty("path.separator", ":").charAt(0);
  
  // Defaults separator Strings
  public static final String separator = String.valueOf(separatorChar);
  public static final String pathSeparator = String.valueOf(pathSeparatorChar);

  /**
   * Wraps the given File in a new AriaFile object
   * @param o   The File Object
   * @return    A new AriaFile wrapping {@code o}
   */
  public static AriaFile newInstance(File o) { 
    // Wraps the given File as is, including null, without any check.
    AriaFile file = new AriaFile(); file.setObject(o); return file;
  }
  
  //cons.
  /**
   * Initializes AriaFile object from Two paths ({@code path} and {@code name})
   * @param path Actual path to file's parent folder
   * @param name Actual path to file to create a wrapper for
   */
  public void initialize(String path, String name) {
    setObject(new File(path, name));
  }
  /**
   * Initializes object using the one path
   * @param path Actual path to file
   */
  public void initialize2(String path) {
    setObject(new File(path));
  }
  /**
   * Initializes AriaFile object using a parent AriaFile object and a Name
   * @param parent  AriaFile object of the parent folder
   * @param name    The filename
   */
  public void initialize3(AriaFile parent, String name) {
    // The parent wrapper must already be initialized; its wrapped File is used directly as the
    // parent.
    setObject(new File(parent.getObject(), name));
  }
  /**
   * Initializes object using a file URI
   * @param uri The URI to initialize from
   */
  public void initialize4(URI uri) {
    // File(URI) throws IllegalArgumentException unless the URI is absolute, hierarchical, uses the
    // "file" scheme and has no authority, query or fragment.
    setObject(new File(uri));
  }
  
  /**
   * Deletes File specified by current Object
   * @return true if operation succeeded; false if it didnt.
   */
  public boolean Delete() {
    return getObject().delete();
  }
  /**
   * Checks if file specified by current Object exists
   * @return true if file exist; false is if not.
   */
  public boolean Exists() {
    return getObject().exists();
  }
  /**
   * Gets Absolute Path specified by current Object
   * @return String Object holding Absolute Path.
   */
  public String GetAbsolutePath() {
    return getObject().getAbsolutePath();
  }
  /**
   * Creates the directories mapped by the current Object Object
   * @return true if and only if the directories were created along with all necessary parent directories.
   * <br>false otherwise
   */
  public boolean Mkdirs() {
    return getObject().mkdirs();
  }
  /**
   * Gets the name of the File system object specified by the path name.
   * @return String Object containing the file system Object name (File name with extension !)
   */
  public String GetName() {
      return getObject().getName();
  }
  /**
   * Gets the parent File system Object
   * @return Parent File System Object of Current Object
   */
  public AriaFile GetParentFile() {
      AriaFile file = new AriaFile();
      // getParentFile() is null for a path with no parent, e.g. "x.txt", so the returned wrapper
      // then holds null and its methods will throw.
      file.setObject(getObject().getParentFile());
      return file;
  }
	
  //------ Getter/Setter Functions
  //Gets ---------------------------------------
  /**
   * Told if current File or Directory has Execute permission
   * @return If the returned boolean value is <code> True</code> then it has permission to execute.
   * <br> if returned boolean value is <code> False</code> then it hasn't permission to execute.
   */
  public boolean CanExecute() {
    return getObject().canExecute();
  }
  /**
  * Gets the permission for current File or Directory.
  * @return If the returned boolean value is <code>True</code>, then it has <b>READ</b> permission.
  * <br> if the returned boolean value is <code>False</code> then it hasn't permission.
  */
  public boolean CanRead() {
    return getObject().canRead();
  }
  /**
   * Returns a boolean indicating whether the current File or Directory can be modified.
   * @return If the returned boolean value is <code>True</code>, then it has <b>WRITE</b> permission.
   * <br> if the returned boolean value is <code>False</code>, then it hasn't permission.
   */
  public boolean CanWrite() {
    return getObject().canWrite();
  }
  /**
   * Compares the receiver to the pathname {@code file}. Returns an integer that is less than, equal to, or greater than zero depending on whether the receiver is less than, equal to, or greater than {@code file}.
   * @param file  Pathname to compare
   * @return integer that is less than, equal to, or greater than zero depending on whether the receiver is less than, equal to, or greater than {@code file}.
   */
  public int CompareTo(AriaFile file) {
    // This compares path names lexically via File.compareTo and does not touch
    // the file system; 0 means equal paths.
    return getObject().compareTo(file.getObject());
  }
  /**
   * Creates a new and empty file specified by the current Object which name doesn't exist yet.
   * @return <code>true</code> if the file has been created; <code>false</code> if the file already exists.
   * @throws IOException if there is an error in releation to file.
   */
  public boolean CreateNewFile() throws IOException {
    // Creation and the existence check happen as one atomic step, so of two concurrent callers
    // only one gets true.
    return getObject().createNewFile();
  }
  /**
   * Requests deleting the file specified by the current object when the program terminates or is terminated.
   */
  public void DeleteOnExit() {
    // The deletion is registered only for a normal JVM exit and cannot be cancelled later.
    getObject().deleteOnExit();
  }
  /**
   * Compares the receiver to the object {@code file}.
   * @param file  Object that should be compared to current object file.
   * @return boolean indicating whether the receiver is equal to {@code file}.
   */
  public boolean Equals(AriaFile file) {
    // Equality is by path name only; two different paths to the same file are not equal.
    return getObject().equals(file.getObject());
  }
  /**
   * Gets the absolute file's path specified by the path name.
   * @return Returns an AriaFile value containing the absolute file specified by the pathname represented by the current Object.
   */
  public AriaFile GetAbsoluteFile() {
    AriaFile file = new AriaFile();
    // getAbsoluteFile resolves against the current working directory and does not touch the file
    // system or resolve "..".
    file.setObject(getObject().getAbsoluteFile());
    return file;
  }
  /**
   * Gets an AriaFile representing the canonical pathname of the file specified by the current pathname.
   * @return An AriaFile holding the canonical path of the current Object
   */
  public AriaFile GetCanonicalFile() throws IOException  {
    AriaFile file = new AriaFile();
    // Unlike GetAbsoluteFile, this may access the file system to resolve links and "..", which is
    // why it can throw IOException.
    file.setObject(getObject().getCanonicalFile());
    return file;
  }
  /**
   * Gets the canonical path of the system Object specified by current Object.
   * @return The canonical path string in the system Object specified by the given abstract pathname.
   * @throws IOException if an I/O error occurs.
   */
   public String GetCanonicalPath() throws IOException {
      return getObject().getCanonicalPath();
  }
  /**
   * Gets the free space in the system Object specified by the current path.
   * @return The number of unallocated Bytes in the named system Object, or zero.
   */
  public long GetFreeSpace() {
      return getObject().getFreeSpace();
  }
  /**
   * Gets the parent path of the file specified by the path name.
   * @return  The path string of the parent, or null if the path has no parent.
   */
  public String GetParent() {
    return getObject().getParent();
  }
  /**
   * Gets the path of the object specified by current Object, as it was given.
   * @return  The path name string for the named file system object
   */
  public String GetPath() {
      return getObject().getPath();
  }
  /**
   * Gets the total number of Bytes in the named system Object or zero if the named partition does not exist
   * @return  The number of total Bytes in the named system Object or zero if the named partition does not exist.
   */
  public long GetTotalSpace() {
      return getObject().getTotalSpace();
  }
  /**
   * Gets the total number of usable Bytes in the named partition or zero if the named partition does not exist
   * @return  The number of usable Bytes in the named system Object or zero if the named partition does not exist.
   */
  public long GetUsableSpace() {  
      return getObject().getUsableSpace();
  }
  /**
   * Checks if path of current Object is absolute
   * @return <code>TRUE</code>, if current File is absolute file, but
   * <code>FALSE</code> if current File is not absolute.
   */
  public boolean IsAbsolute() {
    return getObject().isAbsolute();
  }	
  /**
   * Checks if path of current Object is directory
   * @return <code>TRUE</code>, if current Object is directory, but
   * <code>FALSE</code> if current Object is not directory.
   */
  public boolean IsDirectory() {
    return getObject().isDirectory();
  }
  /**
   * Checks if path of current Object is file
   * @return <code>TRUE</code>, if current Object is file, but
   * <code>FALSE</code> if current Object is not file.
   */
  public boolean IsFile() {
    return getObject().isFile();
  }
  
  /**
   * Checks if path of current Object is hidden
   * @return <code>TRUE</code>, if current Object is hidden,
   * but <code>FALSE</code> if current Object is not hidden.
   */
  public boolean IsHidden() {
    return getObject().isHidden();
  }
  /**
   * Gets the date of last modification of the path specified by the given abstract pathname.
   * @return  The date of the last modification, as a <code>long</code>, of the file or directory specified by the abstract pathname, or zero.
   */
  public long LastModified() {
    return getObject().lastModified();
  }
  /**
   * Gets the length of the path specified by the given abstract pathname.
   * If it specifies a file (not a directory), the length of that file is returned.
   * @return  The length of the file or directory specified by the abstract pathname, or zero.
   */
  public long Length() {
    return getObject().length();
  }
  /**
   * Gets the names of the system Objects in the directory of the path specified by the given abstract pathname.
   * @return Returns an new List Object containing the names of the system Objects in the directory of the path specified by the given abstract pathname.
   */
  public List List() {
   List list = new List();
   list.Initialize();
   String[] entries = getObject().list();
    // File.list() returns null when the path is not a readable directory, so this loop throws
    // NullPointerException in that case rather than returning an empty List.
    for(int i = 0;i < entries.length; i++) {
      list.Add(entries[i]);
   }
    return list;
  }
  /**
   * Gets the names of the system Objects in the directory of the path specified by the given abstract pathname.
   * @return Returns an array of String Objects of the names of the system Objects in the directory of the path specified by the given abstract pathname.
   */
  public String[] List_Array() {
    // Passes File.list() through unchanged, so this can return null where List() would throw.
    return getObject().list();
  }
  /**
   * Gets the list of the system Objects in the directory of the path specified by the given abstract pathname.
   * @return The list of the system Objects in the directory of the path specified by the given abstract pathname.
   */
  public AriaFile[] ListFiles() {
    // listFiles() returns null for a non-directory or an I/O error, so entries.length throws
    // NullPointerException there.
    File[] entries = getObject().listFiles();
    AriaFile[] files = new AriaFile[entries.length];
    for(int i = 0;i < entries.length; i++) {
      AriaFile file = new AriaFile();
      file.setObject(entries[i]);
      files[i] = file;
    }
    return files;
  }
  /**
   * Creates the directory specified by the path name.
   * @return <code>true</code> if the receiver was created; and <code>false</code> otherwise.
   */
  public boolean Mkdir() {
    return getObject().mkdir();
  }


	//Sets ---------------------------------------
	/**
	 * Renames the file system Object specified by the current Object to {@code dest}.
	 * @param dest The new path of the file system Object
	 */
  public void RenameTo(AriaFile dest) {
      // The boolean result of renameTo is dropped, so a failed rename is silent to the caller.
      getObject().renameTo(dest.getObject());
  }
  /**
   * Sets the Executable Option of the system Object specified by the current Object.
   * @param executable Specify, if the Executable Option should be set or unset.
   * @return <code>true</code> if and only if the operation succeeded.
   * <code>false</code> if not
   */
  public boolean SetExecutable(boolean executable) {
    return getObject().setExecutable(executable);
  }
  /**
   * Sets the Executable Option of the system Object specified by the current Object.
   * @param executable Specify, if the Executable Option should be set or unset.
   * @param ownerOnly Specify, if the Executable Option should be only for the owner.
   * @return <code>true</code> if and only if the operation succeeded.
   * <code>false</code> if not
   */
  public boolean SetExecutable2(boolean executable, boolean ownerOnly) {
    return getObject().setExecutable(executable, ownerOnly);
  }
  /**
   * Sets the last modification time of the file or directory specified by the path.
   * @param time The new last modification time, measured in milliseconds since Thu, 01 Jan 1970 UTC.
   * @return <code>true</code> if and only if the operation succeeded.
   * <code>false</code> if not
   */
  public boolean SetLastModified(Long time) {
    // The boxed Long is unboxed here, so passing null throws NullPointerException;
    // File.setLastModified also throws IllegalArgumentException for a negative time.
    return getObject().setLastModified(time);
  }
  /**
   * Sets the Readable Option of the file or directory specified by the current Object.
   * @param readable Specify, if the Readable Option should be set or unset.
   * @return <code>true</code> if and only if the operation succeeded.
   * <code>false</code> if not
   */
  public boolean SetReadable(boolean readable) {
    return getObject().setReadable(readable);
  }
  /**
  * Sets the Readable Option of the file or directory specified by the current Object.
  * @param readable Specify, if the Readable Option should be set or unset.
  * @param ownerOnly Specify, if the Readable Option should be only for the owner.
  * @return <code>true</code> if and only if the operation succeeded.
  * <code>false</code> if not
  */
  public boolean SetReadable2(boolean readable, boolean ownerOnly) {
    return getObject().setReadable(readable, ownerOnly);
  }
  /**
   * Marks the file or directory specified by the current Object so that only read operations are allowed.
   * @return <code>true</code> if and only if the operation succeeded.
   * <code>false</code> if not
   */
  public boolean SetReadOnly() {
    return getObject().setReadOnly();
  }
	
  /**
   * Sets the Writeable Option of the file or directory specified by the current Object.
   * @param writeable Specify, if the Writeable Option should be set or unset.
   * @return <code>true</code> if and only if the operation succeeded.
   * <code>false</code> if not
   */
  public boolean SetWritable(boolean writeable) {
    return getObject().setWritable(writeable);
  }
  /**
   * Sets the Writeable Option of the file or directory specified by the current Object.
   * @param writeable Specify, whether the WriteableOption should be setted or not.
   * @param ownerOnly Specify, whether the WriteableOption should be for the owner only or everyone.
   * @return <code>true</code> if and only if the operation succeeded.
   * <code>false</code> if not
   */
  public boolean SetWritable2(boolean writeable, boolean ownerOnly) {
    return getObject().setWritable(writeable, ownerOnly);
  }

  /**
   * Gets the String representation of the path.
   * @return String representation of the current Object
   */
  public String ToString() {
    return getObject().toString();
  }
  
  /**
   * Gets the mime type of file specified by the current Object.
   * @return the mime type of file specified by the current Object.
   */
  public String GetMimeType() {
	// getFileExtensionFromUrl works on the whole path string, so characters it treats as URL
	// syntax can give an empty extension; the map then usually returns null for an unknown or
	// empty extension, so callers must handle null from both branches.
	String extension = MimeTypeMap.getFileExtensionFromUrl(this.GetPath());
	if(extension != null) {
		MimeTypeMap mime = MimeTypeMap.getSingleton();
		return mime.getMimeTypeFromExtension(extension);
	} else {
		return null;
	}
  }
  
  /**
   * Gets Name from current Object without extension
   * @return Name from current Object without extension
   */
  public String GetNameWithoutExtension() {
    String name = GetPath();
    String res;
    // An empty path is returned unchanged; lastIndexOf on it would return -1 in any case.
    if(name.isEmpty()) {
    	res = name;
    } else {
    	// The last dot may sit in a folder name rather than the file name, e.g. "a.b/c" has its
    	// dot at 1 and separator at 3, which is why both indexes are compared below.
    	int indexLastPoint = name.lastIndexOf(".");
    	int indexLastSep = name.lastIndexOf(separator);
    	
    	// With no separator, a leading dot still counts: ".profile" gives an empty string.
    	if(indexLastSep == -1) {	//No folder part in the path
    		if(indexLastPoint != -1) //Has extension
    			res = name.substring(0, indexLastPoint);
    		else	//Has not extension
    			res = name;
    	} else {
    		if(indexLastPoint == -1) //Has not extension
    			res = name.substring(indexLastSep + 1);
    		else {	//Has a point somewhere in the path
	    		// Only a dot after the last separator counts as an extension: "dir/file.txt" gives
	    		// "file", while "a.b/c" gives "c".
	    		if(indexLastSep < indexLastPoint )
	    			res = name.substring(indexLastSep + 1, indexLastPoint);
	    		else
	    			res = name.substring(indexLastSep + 1);
    		}
    	}
    }
    return res;
  }
  
  /**
   * Gets the Folder Name of current Object.
   * @return Folder Name of current Object.
   */
  public String GetFolderName() {
		// Returns everything before the last separator without a trailing separator, e.g.
		// "/sdcard/x.txt" gives "/sdcard"; a bare name gives "", and "/x" also gives "".
		int index = this.GetPath().lastIndexOf(separator);
		String result = "";
		if(index != -1)
			result = this.GetPath().substring(0, index);
		return result;
	}
  
  /**
   * Gets the stripped latest extension of current File (if file is specified by the current object).
   * @return Returns the extension of the file specified by the current object, or an empty string if it has none.
   */
  public String GetFileExtension() {
	    // Only the text after the last dot is returned, so "x.tar.gz" gives "gz", and "name."
	    // gives an empty string.
	    int i = this.GetPath().lastIndexOf(".");
	    int p = this.GetPath().lastIndexOf(java.io.File.separator);
	 
	    String res;
	    if (i == -1)
	        res = "";
	    else {
	    	// A dot before or at the last separator belongs to a folder, so the file has no
	    	// extension; "a.b/c" gives "".
	    	if (p >= i)
	    		res = "";
	    	else
	    		res =  this.GetPath().substring(i + 1);
	    }
	    return res;
  }
}

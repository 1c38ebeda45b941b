package lib;

public class Variables {
	
	/**
	 * Ends with "/" because ConnectSQL appends nameDB directly to it. The system properties
	 * dirDB and psswd override the defaults.
	 */
	static String dirDB = System.getProperty("dirDB", "jdbc:mariadb://203.0.113.10:3306/");
	static String nameDB = "basededatos";
	static String user = "root";
	static String psswd = System.getProperty("psswd", "<DB_PASSWORD>");
	
	static String TableName;
	

	public static String DBname () {
		
		return nameDB;
	}
	
	/**
	 * The parameter shadows the static TableName, which is neither read nor set here.
	 */
	public static String NameTable (String TableName) {
		
		return TableName;
	}

	public static String User () {
		
		return user;
	}
	
	public static String Psswd () {
		
		return psswd;
	}
	
	public static String DirDB () {
		
		return dirDB;
	}
	
	public static String NameColumn(String ColumnName) {
		return ColumnName;
	}
}

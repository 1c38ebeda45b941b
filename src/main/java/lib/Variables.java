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
		
		String name = nameDB;
		return name;
	}
	
	/**
	 * The parameter shadows the static TableName, which is neither read nor set here.
	 */
	public static String NameTable (String TableName) {
		
		String name = TableName;
		return name;
	}

	public static String User () {
		
		String name = user;
		return name;
	}
	
	public static String Psswd () {
		
		String name = psswd;
		return name;
	}
	
	public static String DirDB () {
		
		String name = dirDB;
		return name;
	}
	
	public static String NameColumn(String ColumnName) {
		String name = ColumnName;
		return name;
	}
}

package app.script;

public class ScriptException extends Exception {

	private String fileName = null;
	/**
	 * -1 marks an unknown line or column, and getMessage omits that part when it is -1.
	 */
	private int lineNumber = -1;
	private int columnNumber = -1;

	public ScriptException(String s) {
		super(s);
	}

	public ScriptException(Exception n) {
		super(n);
	}

	public ScriptException(String s, String fileName, int lineNumber) {
		super(s);
		this.fileName = fileName;
		this.lineNumber = lineNumber;
	}

	public ScriptException(String s, String fileName, int lineNumber, int columnNumber) {
		super(s);
		this.fileName = fileName;
		this.lineNumber = lineNumber;
		this.columnNumber = columnNumber;
	}

	/**
	 * Obtain the column number in the script in which the exception occurred. This is not available in all languages.
	 */
	public int getColumnNumber() {
		return this.columnNumber;
	}

	/**
	 * Obtain the file name of the script in which the exception occurred. This is not available in all languages.
	 */
	public String getFileName() {
		return this.fileName;
	}

	/**
	 * Obtain the line number in the script in which the exception occurred. This is not available in all languages.
	 */
	public int getLineNumber() {
		return this.lineNumber;
	}

	/**
	 * Obtain a descriptive message of the exception. If the file name of the script is available, it is
	 * appended to the message, followed by the line and column numbers when they are known.
	 */
	@Override
	public String getMessage() {
		String ret = super.getMessage();
		// Without a file name, line and column are never appended even if set. With all three, the
		// message reads like "msg in a.js at line number 3 at column number 5".
		if (this.fileName == null) {
			return ret;
		}
		ret = ret + " in " + this.fileName;
		if (this.lineNumber != -1) {
			ret = ret + " at line number " + this.lineNumber;
		}
		if (this.columnNumber != -1) {
			ret = ret + " at column number " + this.columnNumber;
		}
		return ret;
	}
}

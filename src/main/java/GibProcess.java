import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.Vector;

class GibProcess {
    public final static String ArgLine = "Enter argument line: ";
    public final static String CmdLine = "Enter command: ";
	private Process mProcess = null;
	private BufferedReader mReader;
	private BufferedWriter mWriter;

	private int mNrTricks;

	public GibProcess() {
	}

	public void Destroy() {
		if (mProcess!=null) {
			mProcess.destroy();
			mProcess = null;
		}
	}

	public void FlushArgLine() {
		ReadUntil(ArgLine);
	}

	public void FlushCmdLine() {
		ReadUntil(CmdLine);
	}

	/**
	 * Reads one char at a time until the text read so far ends with the prompt, then returns it
	 * with the prompt removed; for example, "abc\n" read with prompt "\n" returns "abc". On EOF or
	 * an error, the partial text is dropped and null is returned.
	 */
	public String ReadUntil(String prompt) {
		int c;
		StringBuffer sb = new StringBuffer();
		String str;
		while ( true ) {
			try {
				c = mReader.read();
			}
			catch (IOException e) {	// java.io.IOException
				e.printStackTrace();
				return(null);
			}
			if (c==-1)
				return(null);
			sb.append((char)c);
			str = sb.toString();
			if (str.endsWith(prompt))
				break;
		}
		DebugPrint("R>"+str+"<");
		return(str.substring(0,str.length()-prompt.length()));
	}

	public String ReadLn() {
		return(ReadUntil("\n"));
	}

	/**
	 * Does not flush; only WriteLn flushes, so a bare Write may sit in the buffer unseen by the
	 * process.
	 */
	public void Write(String str) {
		DebugPrint("W>"+str+"<");
		try {
			mWriter.write(str, 0, str.length());
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void WriteLn(String str) {
		Write(str+"\n");
		try {
			mWriter.flush();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each line carries a trick count in columns 3–4: "9 " reads as 9 and "10" as 10. The loop
	 * stops at a line whose newline is at index 0 or 1, or when no newline is left (indexOf gives
	 * −1).
	 */
	private String[] ParseCards(String str) {
		Vector<String> vector = new Vector<String>();
		while (true) {
			int eol = str.indexOf('\n');
			if (eol<=1)
				break;
			int tricks = str.charAt(3)-'0';
			char ch = str.charAt(4);
			if (ch!=' ') {
				tricks = 10*tricks + ch - '0';
			}
			if (tricks==mNrTricks)
				vector.addElement(str.substring(0,eol));
			str = str.substring(eol+1);
		}

		String[] astr = new String[vector.size()];
		vector.copyInto(astr);
		return(astr);
	}

	public String[] GetOptCards(String name) {

		Destroy();
		try {
			mProcess = Runtime.getRuntime()
				.exec("bridge -dw "+name);
			mReader = new BufferedReader(
				new InputStreamReader(mProcess.getInputStream()));
			mWriter = new BufferedWriter(
				new OutputStreamWriter(mProcess.getOutputStream()));
		}
		catch (IOException e) {	// java.io.IOException
			mProcess = null;
		}

		if (mProcess==null)
			return(null);

		// The first two output lines are skipped.
		ReadLn();
		ReadLn();
		String str = ReadLn();

		if (str==null)
			return(null);

		char ch = str.charAt(0);
		// A letter stands for counts of ten and up ('A'=10, 'B'=11); a digit stands for 0–9.
		if (ch>='A')
			mNrTricks = ch-'A'+10;
		else
			mNrTricks = ch-'0';

		FlushCmdLine();
		WriteLn("p");
		str = ReadUntil(CmdLine);
		if (str==null)
			return(null);
		String[] astr = ParseCards(str);

		for (int i=0; i<astr.length; i++ )
			DebugPrint(astr[i]);
		WriteLn("q");

		// Reads through the argument prompt that the program prints after the quit command.
		FlushArgLine();
		return(astr);
	}

	public int GetOptNrTricks() {
		return(mNrTricks);
	}

	private void DebugPrint(String str) {
	}

	/**
	 * Runs three solver sessions in a row on fixed file names, the first of which can be replaced
	 * by a command-line argument; each call starts a new process.
	 */
	public static void main(String[] args) {
		GibProcess gibProc = new GibProcess();
		String name = "TV_1.dd";
		if (args.length>0) {
			name = args[0];
		}
		gibProc.GetOptCards(name);
		gibProc.GetOptCards("TV_2.dd");
		gibProc.GetOptCards("TVa_0.dd");
		gibProc.Destroy();
	}

}

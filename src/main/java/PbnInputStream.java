/*
 * Turns a stream or a random-access file into lines once, at construction. GetLines returns that
 * same array each time.
 */
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;

/**
 * The lines of a PBN file, read as ISO-8859-1. A null stream reads as an empty file.
 */
public class PbnInputStream
{
	private String[] maLines;

	public PbnInputStream( InputStream rStream )
	{
		SetBytes( PbnU.Stream2Bytes( rStream ) );
	}

	public PbnInputStream( RandomAccessFile rFile )
	{
		byte[] abBytes= null;
		try
		{
			abBytes= new byte[ (int)rFile.length() ];
			rFile.readFully( abBytes );
			rFile.close();
		}
		catch( IOException e )
		{
			// A failed read gives the same lines as an empty file.
			abBytes= null;
		}
		SetBytes( abBytes );
	}

	private void SetBytes( byte[] abBytes )
	{
		String s= ( abBytes == null ) ? "" : new String( abBytes, StandardCharsets.ISO_8859_1 );
		// Lines split on "\n" or "\r\n". The -1 limit keeps a trailing empty line, so an empty
		// file gives one empty line.
		maLines= s.split( "\r?\n", -1 );
	}

	public String[] GetLines()
	{
		return maLines;
	}
}

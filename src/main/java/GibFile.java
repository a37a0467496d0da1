/*
 * Writes a text file of newline-ended lines describing a deal: four hand lines, a leader-and-trump
 * line, and the cards played so far in the current trick. The constructor opens a buffered stream
 * and leaves mGibOs null if the file cannot be opened. Close must be called at the end to flush
 * the buffered output.
 */
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

class GibFile {
	DataOutputStream mGibOs;

	public GibFile(String name) {
		try {
			FileOutputStream fos = new FileOutputStream(name);
			BufferedOutputStream bos = new BufferedOutputStream(fos);
			mGibOs = new DataOutputStream(bos);
		}
		catch (Exception e) {	// SecurityException, FileNotFoundException
			mGibOs = null;
		}
	}

	private void Write(StringBuffer sb) throws IOException {
		sb.append('\n');
		// writeBytes keeps only the low byte of each char.
		mGibOs.writeBytes(sb.toString());
	}

	public void WriteDeal(PbnDeal deal, PbnSide side) throws IOException {
		PbnSuit suit = new PbnSuit();
		PbnSide sideRun = new PbnSide(1);
		// Calls Next on the caller's side object four times, so the object is changed. Each line
		// is labelled by sideRun, starting from side 1, but takes its cards from side after it has
		// been advanced.
		for (int i=0; i<4; i++ ) {
			side.Next();
			StringBuffer sb = new StringBuffer(
				sideRun.toCharacter().toLowerCase());
			sb.append(' ');
			// Suits run from index 3 down to 0, joined by '.', giving four dot-separated rank
			// groups per hand.
			suit.Set(3);
			for (int j=0; j<4; j++) {
				sb.append(deal.GetRanks(side,suit).toString());
				if (j<3)
					sb.append('.');
				suit.Previous();
			}
			Write(sb);
			sideRun.Next();
		}
	}

	public void WriteLeaderAndTrump(int nNrTricks, PbnTrump trump) 
		throws IOException {
		PbnSide leader = new PbnSide(0);
		// The leader starts at side 0 and steps back once per trick; for example, 2 tricks steps
		// back twice.
		for (int i=0; i<nNrTricks; i++)
			leader.Previous();
		StringBuffer sb = new StringBuffer(leader.toCharacter().toLowerCase());
		sb.append(' '); sb.append(trump.toString().toLowerCase());
		// Keeps only the first three characters of "leader trump".
		sb.setLength(3);
		Write(sb);
	}

	public void WritePlayedCards(PbnPlayAdmin admin, int iCurrentCard) 
		throws IOException {
		StringBuffer sb = new StringBuffer();
		// The low two bits give the number of cards already played in the current trick; for
		// example, iCurrentCard 9 gives 1, so only card 8 is written.
		int iPlayed = iCurrentCard & 3;
		for (int i=0; i<iPlayed; i++) {
			sb.append(admin.GetPlayCard(iCurrentCard-iPlayed+i)
				.GetCard().toString().toLowerCase());
			sb.append(' ');
		}
		Write(sb);
	}

	public void Close() throws IOException {
		mGibOs.flush();
		mGibOs.close();
	}
}

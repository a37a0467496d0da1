public class PbnScore
{
	public static final int UNKNOWN = -1;

	// Returns the score for the side that played the contract for one board of duplicate bridge
	public static int Compute( PbnVulner v, PbnContract c, PbnResult r )
	{
		// Stays UNKNOWN unless the contract has tricks and the result value is 0.
		int score = UNKNOWN;

		// /////////////////////////////////////////////////////////////////////
		// Compute score
		// /////////////////////////////////////////////////////////////////////

		// Need the valid nr of contracted tricks
		int contractedTricks = c.GetNrTricks();
		// A trick count of 0 or less cannot be scored and yields UNKNOWN.
		if( contractedTricks > 0 )
		{
			// Need the valid nr of made tricks
			int resultKind = r.Get();
			// Only a result value of 0 is scored; any other value returns UNKNOWN.
			if( resultKind == 0 )
			{
				PbnSide declarer = c.GetDeclarer();
				PbnTrump trump = c.GetTrump();
				PbnRisk risk = c.GetRisk();

				// /////////////////////////////////////////////////////////////
				// Is the declarer vulnerable?
				// /////////////////////////////////////////////////////////////

				boolean vulnerable = false;
				// The declarer is vulnerable only when its own side is, whether NS or EW.
				if( declarer.IsNS() && v.IsNS() || declarer.IsEW() && v.IsEW() ) vulnerable = true;
				// Six tricks are counted before the contract, so a 4-level contract needs 10
				// tricks.
				int neededTricks = 6 + contractedTricks;

				// ////////////////////////////////////////////////////////////
				// Made contracts
				// ////////////////////////////////////////////////////////////

				int madeTricks = r.GetTricks();
				if( madeTricks >= neededTricks )
				{
					// Tricks serving for game score
					int tricksForGame = 0;
					// Bonus for making a doubled or redoubled contract
					int riskBonus = 0;
					// Bonus for game
					int gameBonus = vulnerable ? 500 : 300;
					// Bonus for risk, slam, game or partscore
					int bonusScore = 0;
					// Score for the contract itself
					int contractScoreTricks = 0;
					// Score for over tricks in regular play
					int perOvertrickRegular = 0;
					// Score for over tricks with risk
					int perOvertrickRisk = 0;

					// Compute tricksForGame
					switch( risk.Get() )
					{
						// Doubling or redoubling multiplies the trick count toward game, so a
						// doubled 2 counts as 4 and a redoubled 1 counts as 4.
						case 0:
							tricksForGame = contractedTricks;
							riskBonus = 0;
							break;
						case 1:
							tricksForGame = 2 * contractedTricks;
							riskBonus = 50;
							break;
						case 2:
							tricksForGame = 4 * contractedTricks;
							riskBonus = 100;
							break;
					}
					// Add risk bonus for contract
					bonusScore += riskBonus;

					// Add bonus for slam, game or partscore
					if( contractedTricks == 7 )
						bonusScore += vulnerable ? 2000 : 1300;
					else if( contractedTricks == 6 )
						bonusScore += vulnerable ? 1250 : 800;
					else if( tricksForGame >= 5 && ( trump.Is( 0 ) || trump.Is( 1 ) ) )
						bonusScore += gameBonus;
					else if( tricksForGame >= 4 && ( trump.Is( 2 ) || trump.Is( 3 ) ) )
						bonusScore += gameBonus;
					else if( tricksForGame >= 3 && trump.Is( 4 ) )
						bonusScore += gameBonus;
					else
						bonusScore += 50; // only partscore

					// Compute accounted trick score
					switch( trump.Get() )
					{
						// Trump values 0 and 1 score 20 per trick, and values 2 and 3 score 30.
						case 0:
						case 1:
							contractScoreTricks += 20 * contractedTricks;
							perOvertrickRegular = 20;
							break;
						case 2:
						case 3:
							contractScoreTricks += 30 * contractedTricks;
							perOvertrickRegular = 30;
							break;
						case 4:
							// The first trick is worth 40 here, so a 3-level contract scores 100.
							contractScoreTricks += 10 + 30 * contractedTricks;
							perOvertrickRegular = 30;
							break;
					}

					// Correct overtrick score for risk
					switch( risk.Get() )
					{
						case 1:
							perOvertrickRisk = vulnerable ? 200 : 100;
							// Applied after the base trick score is set, so the 10 extra is
							// doubled too.
							contractScoreTricks *= 2;
							break;
						case 2:
							perOvertrickRisk = vulnerable ? 400 : 200;
							contractScoreTricks *= 4;
							break;
					}

					// Compute overtricks
					int overTricks = madeTricks - neededTricks;
					// Risk overtrick rates replace the regular ones. Undoubled 4 at trump 2,
					// non-vulnerable, with 11 tricks: 120 + 300 + 30 = 450.
					score = bonusScore + contractScoreTricks + overTricks * ( perOvertrickRisk > 0 ? perOvertrickRisk : perOvertrickRegular );
				}

				// ////////////////////////////////////////////////////////////
				// Failed contracts: penalty for the declarer
				// ////////////////////////////////////////////////////////////

				else
				{
					// Punishment for underperformance
					int punishment = 0;
					// Always positive here, because madeTricks < neededTricks.
					int nrUnderTricks = neededTricks - madeTricks;
					// non-risk contract
					if( risk.Is( 0 ) )
					{
						punishment = nrUnderTricks * ( vulnerable ? 100 : 50 );
					}

					// risk contract
					else
					{
						// vulnerable
						if( vulnerable ) punishment = 200 + 300 * ( nrUnderTricks - 1 );

						// non-vulnerable
						else
						{
							// Non-vulnerable doubled: 100, then 200, 200, then 300 each, so down 3
							// = 500 and down 4 = 800.
							punishment = 100;
							nrUnderTricks--;
							if( nrUnderTricks > 0 )
							{
								punishment += 200;
								nrUnderTricks--;
							}
							if( nrUnderTricks > 0 )
							{
								punishment += 200;
								nrUnderTricks--;
							}
							punishment += 300 * nrUnderTricks;
						}
					}
					// Redoubled penalties are twice the doubled ones in both vulnerabilities.
					if( risk.Is( 2 ) ) punishment *= 2;
					// Transform into a negative number
					score = -punishment;
				}
			}
		}

		// /////////////////////////////////////////////////////////////////////
		// Result
		// /////////////////////////////////////////////////////////////////////

		return score;
	}
}

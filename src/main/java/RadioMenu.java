/*
 * Menu of checkbox items that can act as a radio group. add creates an item and attaches the given
 * listener. SelectItem unchecks every item except the given one, which gives radio behaviour when
 * called from that listener.
 */
import java.awt.CheckboxMenuItem;
import java.awt.Menu;
import java.awt.MenuItem;
import java.awt.event.ItemListener;

// Exists: Menu, Menu( string ), Menu( string, tearoff-flag )

class RadioMenu extends Menu
{
	public RadioMenu( String label, boolean tearoff )
	{ super( label, tearoff ); }

	public CheckboxMenuItem add( String label, ItemListener l )
	{
	    CheckboxMenuItem item;

	    item = new CheckboxMenuItem( label );
	    add( item );
	    item.addItemListener( l );

	    return( item );
	}

	public void SelectItem( MenuItem clckitem )
	{
	    MenuItem item;
	    int nritem, n;

	    nritem = this.getItemCount();

	    for ( n = 0; n < nritem; n++ )
	    {
		item = this.getItem( n );
		// Every item must be a CheckboxMenuItem or the cast fails; the clicked item keeps the
		// state its click gave it.
		if ( clckitem != item )
		    ((CheckboxMenuItem)item).setState( false );
	    }
	}

}

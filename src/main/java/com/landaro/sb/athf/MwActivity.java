/*
 * Shows a grid of short audio clip titles: tapping a cell plays that clip, and pressing and
 * holding it opens RingtoneSaver with the clip's resource and labels. TitleAdapter draws one cell
 * per entry in quoteTitles, while clickToPlay and clickToCopy map the same grid position to the
 * same raw resource, so all three tables must stay in the same order. play keeps at most one
 * MediaPlayer in mp, and onPause releases it, so audio stops whenever the activity leaves the
 * foreground. An options menu can close the activity, show a help dialog, or offer to open a store
 * search.
 */
package com.landaro.sb.athf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

public class MwActivity extends Activity {
	
	/**
	 * Looked up and wired once in onCreate; nothing else in the class reads it afterwards.
	 */
	GridView grid_main;
	/**
	 * The current player, or null when none is loaded; play replaces it on every tap and both play
	 * and onPause release it and set it back to null.
	 */
	private MediaPlayer mp;
	
	/**
	 * Menu item IDs for onCreateOptionsMenu and onOptionsItemSelected; they only need to differ
	 * from each other so the switch can tell the three items apart.
	 */
	private static final int MENU_RETURN = 65001;
	private static final int MENU_HELP = 65002;
	private static final int MENU_MORE = 65004;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must define R.id.gridview, and it has to be inflated here before findViewById
		// below can find the grid.
		setContentView(R.layout.grid);
		// Makes the hardware volume keys change the music stream while this screen is in front,
		// which is the stream the clips play on.
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		
		grid_main = (GridView) findViewById(R.id.gridview);
		// Drawn behind all cells; the cells use a half-transparent background so this image shows
		// through.
		grid_main.setBackgroundResource(R.drawable.meatwad_trans);
		// The activity itself is passed as the Context, so every cell's TextView is built from it.
		grid_main.setAdapter(new TitleAdapter(this));
		//play sound when selected
		grid_main.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// position is the index of the tapped cell, which is also its index in quoteTitles
				// and the branch number inside clickToPlay.
				clickToPlay(position);
            }
        });
		//long click to copy as ring/alert tone
		grid_main.setOnItemLongClickListener(new OnItemLongClickListener() {
			public boolean onItemLongClick(AdapterView<?> parent, View v, final int position, long id) {
				clickToCopy(position);
				// Returning true marks the long press as consumed, so releasing the finger does
				// not also fire the tap listener and play the clip.
				return true;
			}
        });
	}
	
	/**
	 * Maps a grid position to a raw clip resource and a label, then hands both to play. Only
	 * positions 0 to 33 have a branch; any other value falls through every test and nothing plays
	 * or shows. For example, position 5 plays mw_s03e08_thatsright_64s and toasts "S03E08: Moon
	 * Master".
	 */
	private void clickToPlay(int numberToPlay) {
		if(numberToPlay==0) {
			int playMe = R.raw.mw_s01e08_tenspeed_64s;
			String toToast = "S01E08: Revenge of the Mooninites";
			play(playMe, toToast);
		}else if(numberToPlay==1) {
			int playMe = R.raw.mw_s02e17_movevan_64s;
			String toToast = "S02E17: Kidney Car";
			play(playMe, toToast);
		}else if(numberToPlay==2) {
			int playMe = R.raw.mw_s02e15_dontangry_64s;
			String toToast = "S02E15: The Shaving";
			play(playMe, toToast);
		}else if(numberToPlay==3) {
			int playMe = R.raw.mw_s02e21_atebutter_64s;
			String toToast = "S02E21: The Dressing";
			play(playMe, toToast);
		}else if(numberToPlay==4) {
			int playMe = R.raw.mw_s03e01_burned_64s;
			String toToast = "S03E01: Video Ouija";
			play(playMe, toToast);
		}else if(numberToPlay==5) {
			int playMe = R.raw.mw_s03e08_thatsright_64s;
			String toToast = "S03E08: Moon Master";
			play(playMe, toToast);
		}else if(numberToPlay==6) {
			// Positions 5 and 6 are two clips from the same episode, so they show the same toast
			// text but load different resources.
			int playMe = R.raw.mw_s03e08_lunarsceptre_64s;
			String toToast = "S03E08: Moon Master";
			play(playMe, toToast);
		}else if(numberToPlay==7) {
			int playMe = R.raw.mw_s02e21_aintamerican_64s;
			String toToast = "S02E21: The Dressing";
			play(playMe, toToast);
		}else if(numberToPlay==8) {
			int playMe = R.raw.mw_s03e05_ebooger_48s;
			String toToast = "S03E05: eDork";
			play(playMe, toToast);
		}else if(numberToPlay==9) {
			int playMe = R.raw.mw_s01e13_igloo_48s;
			String toToast = "S01E13: Love Mummy";
			play(playMe, toToast);
		}else if(numberToPlay==10) {
			int playMe = R.raw.mw_s01e06_gasoline_64s;
			String toToast = "S01E06: Space Conflict From Beyond Pluto";
			play(playMe, toToast);
		}else if(numberToPlay==11) {
			int playMe = R.raw.mw_s01e12_sasquatch_32s;
			String toToast = "S01E12: Circus";
			play(playMe, toToast);
		}else if(numberToPlay==12) {
			int playMe = R.raw.mw_s03e02_chip_48s;
			String toToast = "S03E02: Unremarkable Voyage";
			play(playMe, toToast);
		}else if(numberToPlay==13) {
			// The resource names here and at the other branches are used exactly as generated in
			// R.raw; renaming a clip file means changing both this table and the matching branch
			// in clickToCopy.
			int playMe = R.raw.mw_s02e23_business_ext_48;
			String toToast = "S02E23: The Cloning";
			play(playMe, toToast);
		}else if(numberToPlay==14) {
			int playMe = R.raw.mw_s01e04_toreup_64s;
			String toToast = "S01E04: Mayhem of the Mooninites";
			play(playMe, toToast);
		}else if(numberToPlay==15) {
			int playMe = R.raw.mw_s01e05_dowhat2_64s;
			String toToast = "S01E05: Balloonenstein";
			play(playMe, toToast);
		}else if(numberToPlay==16) {
			int playMe = R.raw.mw_s02e01_hurtonce_48s;
			String toToast = "S02E01: Super Birthday Snake";
			play(playMe, toToast);
		}else if(numberToPlay==17) {
			int playMe = R.raw.mw_s01e07_realdolls_64s;
			String toToast = "S01E07: Ol' Drippy";
			play(playMe, toToast);
		}else if(numberToPlay==18) {
			int playMe = R.raw.mw_s01e08_whiteboy_48s;
			String toToast = "S01E08: Revenge of the Mooninites";
			play(playMe, toToast);
		}else if(numberToPlay==19) {
			int playMe = R.raw.mw_s04e12_chessdragon_48s;
			String toToast = "S04E12: Ezekial";
			play(playMe, toToast);
		}else if(numberToPlay==20) {
			int playMe = R.raw.mw_s01e05_popsicle_48s;
			String toToast = "S01E05: Balloonenstein";
			play(playMe, toToast);
		}else if(numberToPlay==21) {
			int playMe = R.raw.mw_s02e19_sheetrock_48s;
			String toToast = "S02E19: Frat Aliens";
			play(playMe, toToast);
		}else if(numberToPlay==22) {
			int playMe = R.raw.mw_s03e07_matches_48s;
			String toToast = "S03E07: Robositter";
			play(playMe, toToast);
		}else if(numberToPlay==23) {
			int playMe = R.raw.mw_s03e04_icecream_48s;
			String toToast = "S03E04: Gee Whiz";
			play(playMe, toToast);
		}else if(numberToPlay==24) {
			int playMe = R.raw.mw_s02e18_pressurewashin_48s;
			String toToast = "S02E18: The Cubing";
			play(playMe, toToast);
		}else if(numberToPlay==25) {
			int playMe = R.raw.mw_s03e01_sistersbaby_48s;
			String toToast = "S03E01: Video Ouija";
			play(playMe, toToast);
		}else if(numberToPlay==26) {
			int playMe = R.raw.mw_s02e12_fart_48s;
			String toToast = "S02E12: Total Recarl";
			play(playMe, toToast);
		}else if(numberToPlay==27) {
			int playMe = R.raw.mw_s02e12_fudgeyou_48s;
			String toToast = "S02E12: Total Recarl";
			play(playMe, toToast);
		}else if(numberToPlay==28) {
			int playMe = R.raw.mw_s02e16_anaxe_64s;
			String toToast = "S02E16: Broodwich";
			play(playMe, toToast);
		}else if(numberToPlay==29) {
			int playMe = R.raw.mw_s04e01_thechain_64s;
			String toToast = "S04E01: Dirtfoot";
			play(playMe, toToast);
		}else if(numberToPlay==30) {
			int playMe = R.raw.mw_s02e09_adultglass_48;
			String toToast = "S02E09: Meat Zone";
			play(playMe, toToast);
		}else if(numberToPlay==31) {
			int playMe = R.raw.mw_s04e13_carlwashad_48;
			String toToast = "S04E13: Carl Wash";
			play(playMe, toToast);
		}else if(numberToPlay==32) {
			int playMe = R.raw.mw_s04e01_hellwell_48s;
			String toToast = "S04E01: Dirtfoot";
			play(playMe, toToast);
		}else if(numberToPlay==33) {
			int playMe = R.raw.mw_s04e02_featherin_48s;
			String toToast = "S04E02: Boost Mobile";
			play(playMe, toToast);
		}
	}

	/**
	 * Uses the same position-to-resource table as clickToPlay and adds three labels: a display
	 * name with a fixed prefix, an episode code in "S01-E08" form (hyphenated, unlike the toast
	 * text), and an episode title. For example, position 0 sends R.raw.mw_s01e08_tenspeed_64s,
	 * "ATHF Ten Speed", "S01-E08" and "Revenge Of The Mooninites". Positions outside 0 to 33 start
	 * nothing.
	 */
	private void clickToCopy(int numberToCopy) {
		if(numberToCopy==0) {
			//ten speed, tenspeed, S01-E08, Revenge Of The Mooninites
			int toCopy = R.raw.mw_s01e08_tenspeed_64s;
			// The three strings go into the intent extras exactly as written here; this method
			// does no formatting or escaping.
			String toName = "ATHF Ten Speed";
			String toEpisode = "S01-E08";
			String toEpisodeName = "Revenge Of The Mooninites";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==1) {
			//Move Your Van, movevan, S02-E17, KIdney Car
			int toCopy = R.raw.mw_s02e17_movevan_64s;
			String toName = "ATHF Move Your Van";
			String toEpisode = "S02-E17";
			String toEpisodeName = "KIdney Car";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==2) {
			//Angry, dontangry, S02-E15, The Shaving
			int toCopy = R.raw.mw_s02e15_dontangry_64s;
			String toName = "ATHF Angry";
			String toEpisode = "S02-E15";
			String toEpisodeName = "The Shaving";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==3) {
			//Butter, atebutter, S02-E21, The Dressing
			int toCopy = R.raw.mw_s02e21_atebutter_64s;
			String toName = "ATHF Butter";
			String toEpisode = "S02-E21";
			String toEpisodeName = "The Dressing";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==4) {
			//Burned!, burned, S03-E01, Video Ouija
			int toCopy = R.raw.mw_s03e01_burned_64s;
			String toName = "ATHF Burned";
			String toEpisode = "S03-E01";
			String toEpisodeName = "Video Ouija";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==5) {
			//Thats Right, thatsright, S03-E08, Moon Master
			int toCopy = R.raw.mw_s03e08_thatsright_64s;
			String toName = "ATHF Thats Right";
			String toEpisode = "S03-E08";
			String toEpisodeName = "Moon Master";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==6) {
			//Lunar Sceptre, lunarsceptre, S03-E08, Moon Master
			int toCopy = R.raw.mw_s03e08_lunarsceptre_64s;
			String toName = "ATHF Lunar Sceptre";
			String toEpisode = "S03-E08";
			String toEpisodeName = "Moon Master";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==7) {
			//Aint American, aintamerican, S02-E21, The Dressing
			int toCopy = R.raw.mw_s02e21_aintamerican_64s;
			String toName = "ATHF Aint American";
			String toEpisode = "S02-E21";
			String toEpisodeName = "The Dressing";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==8) {
			//E Booger, ebooger, S03-E05, eDork
			int toCopy = R.raw.mw_s03e05_ebooger_48s;
			String toName = "ATHF E Booger";
			String toEpisode = "S03-E05";
			String toEpisodeName = "eDork";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==9) {
			//Igloo, igloo, S01-E13, Love Mummy
			int toCopy = R.raw.mw_s01e13_igloo_48s;
			String toName = "ATHF Igloo";
			String toEpisode = "S01-E13";
			String toEpisodeName = "Love Mummy";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==10) {
			//Gasoline, gasoline, S01-E06, Space Conflict From Beyond Pluto
			int toCopy = R.raw.mw_s01e06_gasoline_64s;
			String toName = "ATHF Gasoline";
			String toEpisode = "S01-E06";
			String toEpisodeName = "Space Conflict From Beyond Pluto";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==11) {
			//Sasquatch (long), sasquatch, S01-E12, Circus
			int toCopy = R.raw.mw_s01e12_sasquatch_32s;
			String toName = "ATHF Sasquatch";
			String toEpisode = "S01-E12";
			String toEpisodeName = "Circus";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==12) {
			//Where's the Dip?, chip, S03-E02, Unremarkable Voyage
			int toCopy = R.raw.mw_s03e02_chip_48s;
			String toName = "ATHF The Dip";
			String toEpisode = "S03-E02";
			String toEpisodeName = "Unremarkable Voyage";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==13) {
			//Business (long), business_ext, S02-E23, The Cloning
			int toCopy = R.raw.mw_s02e23_business_ext_48;
			String toName = "ATHF Business";
			String toEpisode = "S02-E23";
			String toEpisodeName = "The Cloning";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==14) {
			//Tore Up, toreup, S01-E04, Mayhem Of The Mooninites
			int toCopy = R.raw.mw_s01e04_toreup_64s;
			String toName = "ATHF Tore Up";
			String toEpisode = "S01-E04";
			String toEpisodeName = "Mayhem Of The Mooninites";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==15) {
			//Do What Now?, dowhat2, S01-E05, Balloonenstein
			int toCopy = R.raw.mw_s01e05_dowhat2_64s;
			String toName = "ATHF Do What Now";
			String toEpisode = "S01-E05";
			String toEpisodeName = "Balloonenstein";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==16) {
			//Only Hurt Once, hurtonce, S02-E01, Super Birthday Snake
			int toCopy = R.raw.mw_s02e01_hurtonce_48s;
			String toName = "ATHF Only Hurt Once";
			String toEpisode = "S02-E01";
			String toEpisodeName = "Super Birthday Snake";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==17) {
			//Real Dolls, realdolls, S01-E07, Ol' Drippy
			int toCopy = R.raw.mw_s01e07_realdolls_64s;
			String toName = "ATHF Real Dolls";
			String toEpisode = "S01-E07";
			String toEpisodeName = "Ol' Drippy";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==18) {
			//Dirty White Boy, whiteboy, S01-E08, Revenge Of The Mooninites
			int toCopy = R.raw.mw_s01e08_whiteboy_48s;
			String toName = "ATHF White Boy";
			String toEpisode = "S01-E08";
			String toEpisodeName = "Revenge Of The Mooninites";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==19) {
			//Chess Dragon, chessdragon, S04-E12, Ezekial
			int toCopy = R.raw.mw_s04e12_chessdragon_48s;
			String toName = "ATHF Chess Dragon";
			String toEpisode = "S04-E12";
			String toEpisodeName = "Ezekial";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==20) {
			//Popsicle, popsicle, S01-E05, Balloonenstein
			int toCopy = R.raw.mw_s01e05_popsicle_48s;
			String toName = "ATHF Popsicle";
			String toEpisode = "S01-E05";
			String toEpisodeName = "Balloonenstein";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==21) {
			//Layin Sheetrock, sheetrock, S02-E19, Frat Aliens
			int toCopy = R.raw.mw_s02e19_sheetrock_48s;
			String toName = "ATHF Sheetrock";
			String toEpisode = "S02-E19";
			String toEpisodeName = "Frat Aliens";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==22) {
			//Play With Matches, matches, S03-E07, Robositter
			int toCopy = R.raw.mw_s03e07_matches_48s;
			String toName = "ATHF Matches";
			String toEpisode = "S03-E07";
			String toEpisodeName = "Robositter";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==23) {
			//Ice Cream (long), icecream, S03-E04, Gee Whiz
			int toCopy = R.raw.mw_s03e04_icecream_48s;
			String toName = "ATHF Ice Cream";
			String toEpisode = "S03-E04";
			String toEpisodeName = "Gee Whiz";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==24) {
			//Pressure Washin, pressurewashin, S02-E18, The Cubing
			int toCopy = R.raw.mw_s02e18_pressurewashin_48s;
			String toName = "ATHF Pressure Washin";
			String toEpisode = "S02-E18";
			String toEpisodeName = "The Cubing";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==25) {
			//Sisters Baby, sistersbaby, S03-E01, Video Ouija
			int toCopy = R.raw.mw_s03e01_sistersbaby_48s;
			String toName = "ATHF Sisters Baby";
			String toEpisode = "S03-E01";
			String toEpisodeName = "Video Ouija";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==26) {
			//Fart It Is, fart, S02-E12, Total Recarl
			int toCopy = R.raw.mw_s02e12_fart_48s;
			String toName = "ATHF Fart It Is";
			String toEpisode = "S02-E12";
			String toEpisodeName = "Total Recarl";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==27) {
			//Fudge You, fudgeyou, S02-E12, Total Recarl
			int toCopy = R.raw.mw_s02e12_fudgeyou_48s;
			String toName = "ATHF Fudge You";
			String toEpisode = "S02-E12";
			String toEpisodeName = "Total Recarl";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==28) {
			//Had An Axe, anaxe, S02-E16, Broodwich
			int toCopy = R.raw.mw_s02e16_anaxe_64s;
			String toName = "ATHF Had An Axe";
			String toEpisode = "S02-E16";
			String toEpisodeName = "Broodwich";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==29) {
			//Remove The Chain, thechain, S04-E01, Dirtfoot
			int toCopy = R.raw.mw_s04e01_thechain_64s;
			String toName = "ATHF The Chain";
			String toEpisode = "S04-E01";
			String toEpisodeName = "Dirtfoot";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==30) {
			//Adult Glass, adultglass, S02-E09, Meat Zone
			int toCopy = R.raw.mw_s02e09_adultglass_48;
			String toName = "ATHF Adult Glass";
			String toEpisode = "S02-E09";
			String toEpisodeName = "Meat Zone";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==31) {
			//Carl Wash (long), carlwashad, S04-E13, Carl Wash
			int toCopy = R.raw.mw_s04e13_carlwashad_48;
			String toName = "ATHF Carl Wash Ad";
			String toEpisode = "S04-E13";
			String toEpisodeName = "Carl Wash";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==32) {
			//Hell Well, hellwell, S04-E01, Dirtfoot
			int toCopy = R.raw.mw_s04e01_hellwell_48s;
			String toName = "ATHF Hell Well";
			String toEpisode = "S04-E01";
			String toEpisodeName = "Dirtfoot";
			
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);
		}else if(numberToCopy==33) {
			//Featherin, featherin, S04-E02, Boost Mobile
			int toCopy = R.raw.mw_s04e02_featherin_48s;
			String toName = "ATHF Featherin";
			String toEpisode = "S04-E02";
			String toEpisodeName = "Boost Mobile";
			
			// Last mapped position; it must stay equal to quoteTitles.length minus one, or the
			// final grid cell will ignore long presses.
			toRingtoneSaver(toCopy, toName, toEpisode, toEpisodeName);		}
	}
	
	/**
	 * Shows the label first and then swaps in a new player, so the toast still appears even if the
	 * clip cannot be loaded.
	 */
	public void play(int playMe, String toToast) {
		// A short toast tied to this activity; quick taps on several cells queue their toasts one
		// after another.
		Toast.makeText(MwActivity.this, toToast, Toast.LENGTH_SHORT).show();
		try{
			if (mp!=null) {
				// The player is stopped only while it is playing, but it is released in any state,
				// because a finished clip still holds native resources until release.
				if(mp.isPlaying()){
					mp.stop();
				}
				mp.release();
				// Clearing the field keeps onPause from releasing the same player a second time.
				mp = null;
			}
		}
		catch(NullPointerException e){}
				
		// A fresh player is created for every click, so only one clip plays at a time; create()
		// returns null if the resource cannot be prepared.
		mp = MediaPlayer.create(getApplicationContext(), playMe);
		// When create fails, mp stays null: no sound plays, the toast has already shown, and the
		// next tap or onPause simply finds nothing to release.
		if (mp!=null) {
			mp.start();
		}
	}
	
	/**
	 * Starts RingtoneSaver with an explicit intent and passes the clip's resource ID and its three
	 * labels as extras.
	 */
	private void toRingtoneSaver(int toCopy, String toName, String toEpisode, String toEpisodeName) {
		Intent myIntent = new Intent(getBaseContext(), RingtoneSaver.class);
		
		// The keys are prefixed with the package name, so the receiving activity must read these
		// exact strings; toCopy is sent as an int resource ID, not as a file or URI.
		myIntent.putExtra("com.landaro.sb.athf.toCopy", toCopy);
		myIntent.putExtra("com.landaro.sb.athf.toName", toName);
		myIntent.putExtra("com.landaro.sb.athf.toEpisode", toEpisode);
		myIntent.putExtra("com.landaro.sb.athf.toEpisodeName", toEpisodeName);
		// Starting another activity pauses this one, so onPause stops any clip that is playing
		// while the saver screen is shown.
		startActivity(myIntent);		
	}
	
	/**
	 * Grid labels in display order; index i here must describe the clip at branch i in both
	 * clickToPlay and clickToCopy. It has 34 entries, so positions run from 0 to 33, and its
	 * length alone sets the grid's cell count.
	 */
	private String[] quoteTitles = {
		"Ten Speed",
		"Move Your Van",
		"Angry",
		"Butter",
		"Burned!",
		"That's Right",
		"Lunar Sceptre",
		"Ain't American",
		"E-Booger",
		"Igloo",
		"Gasoline",
		"Sasquatch (long)",
		"Where's the Dip?",
		"Business (long)",
		"Tore Up",
		"Do What Now?",
		"Only Hurt Once",
		"Real Dolls",
		"Dirty White Boy",
		"Chess Dragon",
		"Popsicle",
		"Layin' Sheetrock",
		"Play With Matches",
		"Ice Cream (long)",
		"Pressure Washin'",
		"Sisters Baby",
		"Fart It Is",
		"Fudge You",
		"Had An Axe",
		"Remove The Chain",
		"Adult Glass",
		"Carl Wash (long)",
		"Hell Well",
		"Featherin'"
	};
	
	/**
	 * A non-static inner class, so it can read the enclosing activity's quoteTitles directly; it
	 * exists only while this activity does.
	 */
	public class TitleAdapter extends BaseAdapter {
		Context mContext;
		
		public TitleAdapter(Context c) {
			mContext = c;
		}
	
		public int getCount() {
			// Adding a title here grows the grid, but the new cell does nothing until both click
			// methods gain a matching branch.
			return quoteTitles.length;
		}
	
		public Object getItem(int position) {
			// Returns the boxed position rather than a title; the listeners work from position
			// directly and never call this.
			return position;
		}
	
		public long getItemId(int position) {
			return position;
		}
	
		public View getView(int position, View convertView, ViewGroup parent) {
			// Builds a new TextView on every call and ignores convertView, so each cell's style is
			// set from scratch each time.
			TextView myView = new TextView(mContext);
	
			myView.setText(quoteTitles[position]);
			myView.setGravity(Gravity.CENTER);
			// setPadding takes raw pixels, so the 9 pixels above and below each label are not
			// scaled by screen density.
			myView.setPadding(0, 9, 0, 9);
			// The single-argument setTextSize uses scaled pixels, so this size follows the user's
			// font-size setting.
			myView.setTextSize(15);
			myView.setTextColor(Color.WHITE);
			// ARGB colour whose alpha byte 0x80 makes it about half opaque, letting the grid
			// background show behind the text.
			myView.setBackgroundColor(0x80000FF0);
			// Limits each cell to one line of text, so longer titles such as "Sasquatch (long)" do
			// not change the row height.
			myView.setMaxLines(1);
			
			return myView;
		}
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Called only once, the first time the options menu is used.
		menu.add(0, MENU_RETURN, 0, "Main Menu").setIcon(R.drawable.ic_menu_home);
		// Help and More Apps use platform icons, while Main Menu uses the app's own drawable.
		menu.add(0, MENU_HELP, 0, "Help").setIcon(android.R.drawable.ic_menu_help);
		menu.add(0, MENU_MORE, 0, "More Apps").setIcon(android.R.drawable.ic_menu_search);
		// Returning true is what makes the menu appear; returning false would hide it.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The IDs are the constants set in onCreateOptionsMenu; anything else drops through to the
		// final return.
		switch (item.getItemId()) {
		case MENU_RETURN:
			// Closes this screen and returns to whatever activity launched it; the player is
			// released through onPause on the way out.
			finish();
			return true;
			
		case MENU_HELP:
			AlertDialog.Builder help = new AlertDialog.Builder(this);
			help.setMessage("To add as a ring/alert tone, press and hold any play button.\n\nTo remove, delete the .mp3 file "
								+ "from the /media/audio/ folder on your sd card.\n\nFor errors or other problems, please contact me at:"
								+ "\nsupport@sample-studio.example");
			// Back and outside taps do not close the help text; only the OK button does.
			help.setCancelable(false);
			help.setPositiveButton("OK", new DialogInterface.OnClickListener() {
				// No work is done here; the dialog closes itself when the positive button is
				// pressed.
				public void onClick(DialogInterface dialog, int which) {}
			});
			AlertDialog alert = help.create();
			alert.show();
			return true;

		case MENU_MORE:
			final AlertDialog.Builder more = new AlertDialog.Builder(this);
			more.setMessage("Open the market and search for other applications by Sample Studio?");
			// Unlike help, this prompt can be dismissed with Back or by tapping outside it, with
			// the same effect as No.
			more.setCancelable(true);
			more.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					// The market: scheme is handled by the store app; without one, nothing opens.
					Uri marketUri = Uri.parse("market://search?q=pub:\"Sample Studio\"");
					Intent myIntent = new Intent(Intent.ACTION_VIEW, marketUri);
					try {
						startActivity(myIntent);
					}
					catch(ActivityNotFoundException e){}
				}
			});
			more.setNegativeButton("No", new DialogInterface.OnClickListener() {
				// Nothing else to do on No; the dialog closes itself when the button is pressed.
				public void onClick(DialogInterface dialog, int which) {}
			});
			AlertDialog moreAlert = more.create();
			moreAlert.show();
			return true;
		}
		// Returning false for unknown items lets the framework handle them in its default way.
		return false;
	}
	
	@Override
	protected void onPause() {
		// Calls the superclass first, then stops and releases the clip the same way play does
		// before loading a new one.
		super.onPause();
		try{
			if (mp!=null) {
				if(mp.isPlaying()){
					mp.stop();
				}
				mp.release();
				// With mp null again, returning to the screen plays nothing until the next tap
				// creates a fresh player.
				mp = null;
			}
		}
		catch(NullPointerException e){}
	}
}

/*
 * Shows floor and episode pickers as grids of buttons built at run time, three to a row, each
 * button tagged with its index. setControl, called once from onCreate, loads Settings, builds both
 * grids and sets each button's label, look and enabled state from Settings.stage and
 * Settings.episode. onResume later repeats that state pass through setStageButtons, which also
 * shows or hides the ID card. A click reads the tag and passes it to showGame with the stage or
 * episode game type.
 */
package com.valnelin.sorumtower;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valnelin.sorumtower.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class ContinueActivity extends BaseActivity{
    private LinearLayout layStages;
    private LinearLayout layEpisodes;
    private ImageButton btnBack;
    private ImageView imgIdCardBar;
    private LinearLayout layIdCard;
    private ImageView imgIdCard;
    /**
     * Filled in creation order, so a button's list index, tag and label are the same number, which
     * is how setStageButtons finds each floor's button.
     */
    private List<Button> btnStages;
    private List<Button> btnEpisodes;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
        setContentView(R.layout.activity_continue);
        
        setControl();
	}
	
    @Override
    protected void setControl() {
        super.setControl();

        layStages = (LinearLayout) findViewById(R.id.lay_stages);
        layEpisodes = (LinearLayout) findViewById(R.id.lay_episodes);
        btnBack = (ImageButton) findViewById(R.id.btn_back);
        imgIdCardBar = (ImageView) findViewById(R.id.img_idcard_bar);
        layIdCard = (LinearLayout) findViewById(R.id.lay_idcard);
        imgIdCard = (ImageView) findViewById(R.id.img_idcard);
        
        btnBack.setOnClickListener(mClickButton);

        btnStages = new ArrayList<Button>();
        btnEpisodes = new ArrayList<Button>();
        
        // Loaded before the loops below, which read Settings.stage and Settings.episode;
        // setStageButtons later reads these static fields as they stand, without loading again.
        Settings.load(this);

        LayoutInflater Inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        
        // Settings.STAGES_NUM (51) buttons make 17 full rows, so btnStages holds exactly 51 entries,
        // indices 0 to 50.
        createStageButton(layStages, Settings.STAGES_NUM, Inflater, btnStages);
        // Runs to the list size, not STAGES_NUM, so any extra buttons in the last row also get a
        // tag, a state and the listener.
        for(int i = 0; i < btnStages.size(); i++) {
        	Button btnStage = btnStages.get(i);
        	setStatgeButton(btnStage, i, Settings.stage);
            btnStage.setOnClickListener(mClickStage);
            setBackgroundSize(btnStage);
        }
        
        // Settings.EPISODES_NUM (7) is rounded up to 3 rows, or 9 buttons. Indices 7 and 8 are hidden
        // by setEpisodeButton but stay in btnEpisodes.
        createStageButton(layEpisodes, Settings.EPISODES_NUM, Inflater, btnEpisodes);
        for(int i = 0; i < btnEpisodes.size(); i++) {
        	Button btnStage = btnEpisodes.get(i);
        	setEpisodeButton(btnStage, i, Settings.episode);
            btnStage.setOnClickListener(mClickEpisode);
            setBackgroundSize(btnStage);
        }
        
        setImageViewSize(R.id.img_title);
        setBackgroundSize(R.id.btn_back);
        setImageViewSize(R.id.img_idcard_bar);
        setImageViewSize(R.id.img_idcard);
        setImageViewSize(R.id.img_floors_bar);
        setImageViewSize(R.id.img_episodes_bar);
    }

	// Each inflated row holds three buttons
	private void createStageButton(LinearLayout layout, int max_stage, LayoutInflater Inflater, List<Button> buttons) {
    	
    	// Steps by three, so the row count is max_stage rounded up: max_stage 4 gives i of 0 and
    	// 3, two rows and six buttons, and 0 adds nothing. With a null parent, inflate drops the
    	// row's own layout attributes and addView applies defaults.
    	for(int i = 0; i < max_stage; i+=3) {
    		LinearLayout layHorizontal = (LinearLayout) Inflater.inflate(R.layout.item_stage, null);
    		
            Button btnStage0 = (Button) layHorizontal.findViewById(R.id.btn_stage0);
            Button btnStage1 = (Button) layHorizontal.findViewById(R.id.btn_stage1);
            Button btnStage2 = (Button) layHorizontal.findViewById(R.id.btn_stage2);
            
            buttons.add(btnStage0);
            buttons.add(btnStage1);
            buttons.add(btnStage2);

    		layout.addView(layHorizontal);
    	}
	}

	/**
	 * With load 5, button 5 gets the current-floor background, buttons 0 to 4 stay enabled and 6
	 * up are disabled. Buttons past Settings.MAX_STAGE turn invisible but still get a state;
	 * nothing here makes a button visible again, so a hidden one stays hidden.
	 */
	private void setStatgeButton(Button btnStage, int stage_no, int load) {
        btnStage.setTag(stage_no);
        if(stage_no > Settings.MAX_STAGE) {
            btnStage.setVisibility(View.INVISIBLE);
        }
        
        if(stage_no == load) {
	        btnStage.setBackgroundResource(R.drawable.butt_floor_current);
	        btnStage.setEnabled(true);
        }
        else if(stage_no < load) {
            btnStage.setBackgroundResource(R.drawable.butt_floor);
	        btnStage.setEnabled(true);
        }
        else {
            btnStage.setBackgroundResource(R.drawable.butt_floor);
	        btnStage.setEnabled(false);
        }
        
        btnStage.setText("" + stage_no);
	}
	
	/**
	 * Every episode button gets the same background; only the enabled state follows progress, so
	 * with load 2 buttons 0 to 2 can be clicked and 3 up cannot.
	 */
	private void setEpisodeButton(Button btnStage, int stage_no, int load) {
        btnStage.setTag(stage_no);
        btnStage.setText("" + stage_no);
        if(stage_no > Settings.MAX_EPISODE) {
            btnStage.setVisibility(View.INVISIBLE);
        }
        
        if(stage_no > load) {
            btnStage.setBackgroundResource(R.drawable.butt_floor);
	        btnStage.setEnabled(false);
        }
        else {
            btnStage.setBackgroundResource(R.drawable.butt_floor);
	        btnStage.setEnabled(true);
        }
	}
	
	/**
	 * Runs on every resume, so progress saved while away shows on return. The fixed counts
	 * Settings.STAGES_NUM and Settings.EPISODES_NUM must not exceed the list sizes built in
	 * setControl.
	 */
	private void setStageButtons() {
        for(int i = 0; i < Settings.STAGES_NUM; i++) {
        	Button btnStage = btnStages.get(i);
        	setStatgeButton(btnStage, i, Settings.stage);
        }
        
        for(int i = 0; i < Settings.EPISODES_NUM; i++) {
        	Button btnStage = btnEpisodes.get(i);
        	setEpisodeButton(btnStage, i, Settings.episode);
        }

        // The card shows from floor 3 on and only when Settings.idCard is set; floors 3 to 28 show
        // id_1, 29 to 40 id_2 and 41 up id_3, so stage 29 picks id_2 and stage 28 id_1.
        if(Settings.stage > 2 && Settings.idCard) {
            if(Settings.stage > 40) {
                imgIdCard.setImageResource(R.drawable.id_3);
            }
            else if(Settings.stage > 28) {
                imgIdCard.setImageResource(R.drawable.id_2);
            }
            else {
                imgIdCard.setImageResource(R.drawable.id_1);
            }
        	imgIdCardBar.setVisibility(View.VISIBLE);
        	layIdCard.setVisibility(View.VISIBLE);
        	imgIdCard.setVisibility(View.VISIBLE);
        }
        else {
        	// GONE rather than INVISIBLE, so the hidden bar and card take no space.
        	imgIdCardBar.setVisibility(View.GONE);
        	layIdCard.setVisibility(View.GONE);
        	imgIdCard.setVisibility(View.GONE);
        }
	}
	
	View.OnClickListener mClickButton = new View.OnClickListener() {
		@SuppressWarnings("incomplete-switch")
		@Override
		public void onClick(View v) {
			switch(v.getId()) {
			case R.id.btn_back:
				finish();
				break;
			}
		}
	};

	View.OnClickListener mClickStage = new View.OnClickListener() {
		@SuppressWarnings("incomplete-switch")
		@Override
		public void onClick(View v) {
			// All rows come from one item layout, so every floor button carries one of these three
			// ids; the id only marks a grid button and the tag names the floor. Disabled buttons
			// get no clicks, so only reached floors arrive here.
			switch(v.getId()) {
			case R.id.btn_stage0:
			case R.id.btn_stage1:
			case R.id.btn_stage2:
				int stage = CommonUtil.toInt(v.getTag().toString());
				
				// Floor buttons pass GAME_TYPE_STAGE, and episode buttons pass GAME_TYPE_EPISODE with the
				// same tag scheme.
				showGame(GAME_TYPE_STAGE, stage);
				break;
			}
		}
	};
	View.OnClickListener mClickEpisode = new View.OnClickListener() {
		@SuppressWarnings("incomplete-switch")
		@Override
		public void onClick(View v) {
			switch(v.getId()) {
			case R.id.btn_stage0:
			case R.id.btn_stage1:
			case R.id.btn_stage2:
				int stage = CommonUtil.toInt(v.getTag().toString());
				
				showGame(GAME_TYPE_EPISODE, stage);
				break;
			}
		}
	};
	
    @Override
    protected void onResume() {
        super.onResume();
        
    	setStageButtons();
    }

}

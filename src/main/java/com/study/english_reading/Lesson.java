/*
 * Shows the lessons of one pack, read from the shared database for the group and pack ids passed
 * in the launching intent, with two lessons side by side in each list row. Each lesson shows a
 * rating read from the "MyLessonsFile" preferences under the key "packGroupId-lessonId", and
 * tapping a lesson starts TakeTest with its id, group id and title. Ad visibility and the audio
 * path live in static AppUtils fields, saved across instance-state loss and put back before the
 * views are bound. The list adapter is refreshed on every resume, so its rows are bound again.
 */
package com.study.english_reading;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.mopub.mobileads.MoPubView;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public class Lesson extends Activity {

    ImageButton backButton;
    TextView titleView;
    ListView lessonList;
    LessonAdapter adapter;
    private MoPubView adView;
    ArrayList<LessonItem> lessons = new ArrayList<LessonItem>();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lesson);
     
        // Must run before bindViews, which reads disableAds, and before the query, which needs
        // AppUtils.database to be open.
        restoreState(savedInstanceState);
        
		this.setRequestedOrientation(AppUtils.getOrientation(this));
        
        bindViews();
        
        backButton.setOnClickListener(new android.view.View.OnClickListener() {

			@Override
			public void onClick(View v) {
                finish();
			}
		});



        lessonList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                int position, long id) {
            }
        });

        android.content.Intent myIntent = getIntent();
        // Missing extras default to 0 for the ids and null for the title.
        int packGroupId = myIntent.getIntExtra("PackGroupID", 0);
        int packId = myIntent.getIntExtra("PackID", 0);
        String titleLesson = myIntent.getStringExtra("PackName");
        
        titleView.setText(titleLesson);

        // There is no ORDER BY, so the lesson numbering follows whatever row order the database
        // returns.
        Cursor cursor = AppUtils.database.rawQuery("SELECT QuestionID, PackGroupID FROM tblQuestion WHERE PackGroupID = " 
        + packGroupId + " AND PackID = " + packId, null);
        // Lessons are numbered from 1 in query order; with five rows the items are "Lesson
        // 1|2", "Lesson 3|4" and "Lesson 5".
        int lessonNumber = 1;

        // each item holds two consecutive lessons, shown side by side; a pack with no rows has none
        if (cursor.moveToFirst())
        do
        {
        	LessonItem item = new LessonItem();
        	item.leftLessonId = cursor.getInt(cursor.getColumnIndex("QuestionID"));
        	item.leftPackGroupId = cursor.getInt(cursor.getColumnIndex("PackGroupID"));

        	item.leftTitle = "Lesson " + lessonNumber;
        	
        	// A second row, when there is one, fills the item's right half.
        	if(cursor.moveToNext())
        	{
        		lessonNumber++;
            	item.rightLessonId = cursor.getInt(cursor.getColumnIndex("QuestionID"));
            	item.rightPackGroupId = cursor.getInt(cursor.getColumnIndex("PackGroupID"));

            	item.rightTitle = "Lesson " + lessonNumber;
            
        	}
        	lessons.add(item);
        	lessonNumber++;

        }
        while(cursor.moveToNext());
        
        // The items hold copied ints and strings, so the cursor can be closed before the adapter
        // binds them.
        cursor.close();

        
        adapter = new LessonAdapter (this, R.layout.celllesson, lessons);        
        lessonList.setAdapter(adapter);
    }
    

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);
		// The static values are stored here so that restoreState can put them back when the
		// activity is recreated.
		savedInstanceState.putString("AUDIO_PATH", AppUtils.audioPath);
		savedInstanceState.putBoolean("DisableAds", AppUtils.disableAds);

	}
	
    public void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState != null) {
			AppUtils.audioPath = savedInstanceState.getString("AUDIO_PATH");
			AppUtils.disableAds = savedInstanceState.getBoolean("DisableAds", false);

		}
		
		// The database is opened once and shared statically; SQLCipher's native libraries are
		// loaded first, before it is opened.
		if(AppUtils.database == null){
			SQLiteDatabase.loadLibs(this);
			
			AppUtils.database = DatabaseOpener.open(this, "Data.db").getDatabase();
		}

	}

    private void bindViews() {
        backButton = findViewById(R.id.back);
        titleView = findViewById(R.id.txtLesson);
        lessonList = findViewById(R.id.listLesson);
		if(!AppUtils.disableAds)
		{
			
			adView = findViewById(R.id.adView);
			if(AppUtils.isTablet(this))
				adView.setAdUnitId("YOUR_TABLET_AD_UNIT_ID");
			else
				adView.setAdUnitId("YOUR_PHONE_AD_UNIT_ID");
			adView.loadAd();
		}
		else
		{
			// GONE rather than INVISIBLE, so the hidden ad takes no layout space.
			findViewById(R.id.adView).setVisibility(View.GONE);
		}
	}
    
	@Override
	protected void onDestroy() {

		super.onDestroy();
	}


	@Override
	public void onPause() {
		super.onPause();
	}
    
	@Override
	public void onResume() {
		super.onResume();
		// onCreate always runs first, so adapter is set; rebinding the rows makes getView reread
		// the ratings, so changes made while away are shown.
		adapter.notifyDataSetChanged();

	}
    
	/**
	 * For a final item with no second row, the right fields stay 0 and null.
	 */
	private class LessonItem
	{
		public int leftLessonId;
		public int leftPackGroupId;
		public String leftTitle;

		public int rightLessonId;
		public int rightPackGroupId;
		public String rightTitle;
	}
    
    private class LessonAdapter extends ArrayAdapter<LessonItem>{

		private ArrayList<LessonItem> items;
		private int itemLayoutId;
		private Context context;

		public LessonAdapter(Context context, int viewResourceId,
				ArrayList<LessonItem> items) {
			super(context, viewResourceId, items);
			this.items = items;
			this.itemLayoutId = viewResourceId;
			this.context = context;
			
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			// Recycled row views are reused and only inflated when none is available.
			if(convertView == null){
				LayoutInflater inflater = ((Activity)this.context).getLayoutInflater();
				convertView = inflater.inflate(itemLayoutId, parent, false);
			}
			LessonItem item = items.get(position);
			
			if(item != null)
			{
		        // Ratings default to 0 when no key exists; e.g. group 3, lesson 17 reads the key
		        // "3-17".
		        SharedPreferences settings = getSharedPreferences("MyLessonsFile", MODE_PRIVATE);

				ImageButton img = convertView.findViewById(R.id.button1);
				
				TextView textView = convertView.findViewById(R.id.textLesson1);
				
				RatingBar ratingBar= convertView.findViewById(R.id.ratingBar1);
				textView.setText(item.leftTitle);
				ratingBar.setRating(settings.getFloat(item.leftPackGroupId + "-" + item.leftLessonId, 0.0f));

				// The item is stored as the tag and reset on every bind, so the click handler
				// reads the ids of the row the view currently shows, even when views are recycled.
				img.setTag(item);
				
				img.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						 
			            Intent intent = new Intent(Lesson.this, TakeTest.class);
			            LessonItem tempItem = (LessonItem)v.getTag();
			            intent.putExtra("LessonID", tempItem.leftLessonId);						 
			            intent.putExtra("PackGroupID", tempItem.leftPackGroupId);						 
			            intent.putExtra("TitleLesson", tempItem.leftTitle);	
			            startActivity(intent);
					}
				});

				img = convertView.findViewById(R.id.button2);
				// The last item of an odd pack has no right lesson, so its half is hidden.
				((View) img.getParent()).setVisibility(item.rightTitle == null ? View.INVISIBLE : View.VISIBLE);
				
				textView = convertView.findViewById(R.id.textLesson2);
				
				ratingBar= convertView.findViewById(R.id.ratingBar2);
				textView.setText(item.rightTitle);
				// With no right lesson the ids are 0, so this reads the key "0-0" for a half that
				// is hidden anyway.
				ratingBar.setRating(settings.getFloat(item.rightPackGroupId + "-" + item.rightLessonId, 0.0f));

				img.setTag(item);
				img.setOnClickListener(new android.view.View.OnClickListener() {

					@Override
					public void onClick(View v) {
						 
			            Intent intent = new Intent(Lesson.this, TakeTest.class);
			            LessonItem tempItem = (LessonItem)v.getTag();
			            intent.putExtra("LessonID", tempItem.rightLessonId);						 
			            intent.putExtra("PackGroupID", tempItem.rightPackGroupId);						 
			            intent.putExtra("TitleLesson", tempItem.rightTitle);	
			            startActivity(intent);
					}
				});
			
			}
			
			// The same row view is returned whether it was inflated or recycled, with both halves
			// rebound above.
			return convertView;
			
		}
		

    }

}

package com.study.english_reading;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Asks one lesson's question and saves the rating that Lesson shows for it.
 */
public class TakeTest extends Activity {

    EditText answerEdit;
    int lessonId;
    int packGroupId;
    String answer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.taketest);

        Intent intent = getIntent();
        // Both ids are 0 when the extra is missing.
        lessonId = intent.getIntExtra("LessonID", 0);
        packGroupId = intent.getIntExtra("PackGroupID", 0);
        ((TextView) findViewById(R.id.txtTitle)).setText(intent.getStringExtra("TitleLesson"));

        // The lesson id comes from Lesson's own query, so its row is there.
        Cursor cursor = AppUtils.database.rawQuery("SELECT Question, Answer FROM tblQuestion WHERE QuestionID = ?",
                new String[] { String.valueOf(lessonId) });
        // The lesson id is looked up as a QuestionID, so each lesson has exactly one question.
        cursor.moveToFirst();
        ((TextView) findViewById(R.id.txtQuestion)).setText(cursor.getString(0));
        // The answer is kept for check(), because the cursor is closed on the next line.
        answer = cursor.getString(1);
        cursor.close();

        answerEdit = findViewById(R.id.editAnswer);
        findViewById(R.id.btnCheck).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                check();
            }
        });
    }

    private void check() {
        // Surrounding spaces are dropped, so " Walks " matches "walks".
        String given = answerEdit.getText().toString().trim();
        // An empty answer is not scored.
        if (given.length() == 0) {
            return;
        }
        // Every star for a right answer, none for a wrong one, under the key that Lesson reads.
        float rating = given.equalsIgnoreCase(answer.trim()) ? 5 : 0;
        // The key is group-lesson, e.g. "1-2" for group 1, lesson 2; MODE_PRIVATE keeps the file
        // to this app.
        getSharedPreferences("MyLessonsFile", MODE_PRIVATE).edit()
                .putFloat(packGroupId + "-" + lessonId, rating).apply();
        // Lesson reads the ratings again when it resumes, so the new stars show there.
        finish();
    }
}

// Stand-in for the comment SDK's own comment editor (com.sohu.cyan.android.sdk), which no registry
// serves: a plain screen, opened by CyanSdk.editComment, that writes a comment or reply into the store.
package com.sohu.cyan.android.sdk.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.sohu.cyan.android.sdk.api.CyanSdk;
import com.sohu.cyan.android.sdk.exception.CyanException;
import com.sohu.cyan.android.sdk.http.CyanRequestListener;
import com.sohu.cyan.android.sdk.http.response.SubmitResp;

public class CommentEditActivity extends Activity implements View.OnClickListener,
        CyanRequestListener<SubmitResp> {
    public static final String EXTRA_TOPIC_ID = "topic_id";
    public static final String EXTRA_REPLY_ID = "reply_id";
    public static final String EXTRA_REPLY_NICK = "reply_nick";

    private long topicId;
    private long replyId;
    private EditText contentEt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        topicId = getIntent().getLongExtra(EXTRA_TOPIC_ID, 0L);
        replyId = getIntent().getLongExtra(EXTRA_REPLY_ID, 0L);
        String replyNick = getIntent().getStringExtra(EXTRA_REPLY_NICK);
        setTitle(replyNick == null ? "发表评论" : "回复 " + replyNick);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        contentEt = new EditText(this);
        contentEt.setId(android.R.id.edit);
        contentEt.setHint(replyNick == null ? "写评论..." : "回复 " + replyNick);
        contentEt.setMinLines(3);
        layout.addView(contentEt);
        Button sendBtn = new Button(this);
        sendBtn.setId(android.R.id.button1);
        sendBtn.setText("发表");
        sendBtn.setOnClickListener(this);
        layout.addView(sendBtn);
        setContentView(layout);
    }

    @Override
    public void onClick(View v) {
        String content = contentEt.getText().toString();
        if (content.trim().length() == 0) {
            Toast.makeText(this, "请输入评论内容", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            CyanSdk.getInstance(this).submitComment(topicId, content, replyId, "", 42, 0.0F, "", this);
        } catch (CyanException e) {
            Toast.makeText(this, e.j, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestSucceeded(SubmitResp response) {
        Toast.makeText(this, "发表成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onRequestFailed(CyanException e) {
        Toast.makeText(this, e.j, Toast.LENGTH_SHORT).show();
    }
}

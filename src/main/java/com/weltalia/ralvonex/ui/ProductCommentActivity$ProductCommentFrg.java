/*
 * Shows the comments for one item in a RecyclerView. The item's id, type and comment count come
 * from the hosting activity's intent. onCreateView injects the views and sets up the toolbar.
 * onActivityCreated then builds the list, whose header holds the comment input and a
 * remaining-length counter, and on its first run asks cyanSdk to load the topic. onLoadMore
 * appends a null placeholder row and requests further pages through loadComments, with results
 * going to listener objects. submitComment shows a login dialog when cyanSdk has no access token.
 */
package com.weltalia.ralvonex.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.weltalia.ralvonex.BaseFragment;
import com.weltalia.ralvonex.R;
import com.weltalia.ralvonex.adapter.CommentListAdapter;
import com.ralvonex.util.ResourceKeyUtil;
import com.sohu.cyan.android.sdk.entity.Comment;
import com.sohu.cyan.android.sdk.exception.CyanException;

import java.util.ArrayList;

public class ProductCommentActivity$ProductCommentFrg extends BaseFragment implements View.OnClickListener {
        @InjectView(R.id.comment_list)
        RecyclerView mCommentList;
        RecyclerView.LayoutManager layoutManager;
        CommentListAdapter adapter;
        /**
         * Shared with the adapter; a null entry is the placeholder row added while a page loads.
         */
        ArrayList<Comment> comments = new ArrayList<Comment>();



        @InjectView(R.id.toolbar_label_tv)
        TextView toolbarLabelTv;
        private String topicId;
        /**
         * Numeric topic id used for page requests and submission, separate from the string key
         * that loadTopic builds.
         */
        long topicSourceId;
        private int commentCount;
        EditText commentInput;
        TextView wordCountView;
        /**
         * Makes refreshData call loadTopic only the first time it runs on this instance.
         */
        private boolean needsInitialLoad = true;
        private int pageSize = 15;
        /**
         * 1-based number of the last page requested.
         */
        private int page = 1;
        /**
         * -1 matches none of the cases in loadTopic.
         */
        private int contentType = -1;

        // ASCII characters count as half a character
        long getWeightedLength(final CharSequence s) {
            double len = 0;
            for (int i = 0; i < s.length(); i++) {
                char c = s.charAt(i);
                // Char values 1 to 126 count 0.5, while 0 and 127 and above count 1. For example,
                // "ab中" gives 0.5 + 0.5 + 1 = 2.0, which rounds to 2, and "abc" gives 1.5, which
                // Math.round rounds to 2.
                if ((c <= 0) || (c >= 127)) {
                    len += 1.0;
                } else {
                    len += 0.5;
                }
            }
            return Math.round(len);
        }

        /**
         * Set false in onResume and true in onStop.
         */
        boolean paused = false;


        private void loadComments(final int nextPage) {

            // Requests one page of pageSize comments; CommentsPageListener receives the result.
            cyanSdk.getTopicComments(topicSourceId, pageSize, nextPage, null, "", 0, 0, new CommentsPageListener(this));
        }

        /**
         * The header must be inflated and attached before the adapter is set, and commentInput
         * must be looked up before its text watcher is added.
         */
        private void refreshData() {
            mCommentList.setHasFixedSize(true);
            layoutManager = new LinearLayoutManager(getActivity());
            mCommentList.setLayoutManager(layoutManager);
            mCommentList.setItemAnimator(new DefaultItemAnimator());
            mCommentList.addItemDecoration(new ProductCommentActivity$DivideItemDecoration(getActivity()));
            adapter = new CommentListAdapter(getActivity(), comments);
            View header = LayoutInflater.from(getActivity()).inflate(R.layout.comment_product_header, mCommentList, false);
            commentInput = ButterKnife.findById(header, R.id.commentInput);
            wordCountView = ButterKnife.findById(header, R.id.wordCountView);
            adapter.setHeaderView(header);
            mCommentList.setAdapter(adapter);
            commentInput.addTextChangedListener(new CommentTextWatcher(this));
            attachLinearBottomListener(mCommentList);
            if (needsInitialLoad) {
                loadTopic();
                needsInitialLoad = false;
            }
        }

        final void setLocationOption() {
            // 200 is the weighted limit. For example, an input of weighted length 30 shows 170
            // remaining; input longer than the limit shows a negative number.
            long remaining = 200L - getInputLength();
            wordCountView.setText(String.format(getString(R.string.comment_max_input_length), remaining, 200));

        }

        private long getInputLength() {
            return getWeightedLength(commentInput.getText().toString());
        }

        /**
         * Builds the string topic key from contentType: 1 uses zpKey, 2 actKey and 3 imgKey, and
         * any other value leaves it empty. This local variable hides the numeric field of the same
         * name. Page 1 is requested with pageSize.
         */
        private void loadTopic() {
            String topicSourceId = "";
            switch (contentType) {
                case 1:
                    topicSourceId = ResourceKeyUtil.zpKey(topicId);
                    break;
                case 3:
                    topicSourceId = ResourceKeyUtil.imgKey(topicId);
                    break;
                case 2:
                    topicSourceId = ResourceKeyUtil.actKey(topicId);
                    break;
            }
            cyanSdk.loadTopic(topicSourceId, "", "", null, pageSize, 1, null, "", 0, 0, new CommentTopicLoadListener(this));
        }

        private void submitComment() {
            // With no access token, a login prompt is shown instead of submitting.
            if (cyanSdk.getAccessToken() == null && getActivity() != null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle("用户登录")
                        .setMessage("账号尚未登录，请先登录")
                        .setPositiveButton("取消", new ProductCommentCancelListener(this))
                        .setNegativeButton("确定", new ProductCommentLoginDialogListener(this));
                builder.create().show();
            } else {
                String comment = commentInput.getText().toString();
                // Blank or whitespace-only input shows a toast and stops before any request.
                if ((comment == null || comment.trim().equals("")) && getActivity() != null) {
                    Toast.makeText(getActivity(), "请输入评论内容", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (getActivity() != null) {
                    try {
                        CommentSubmitListener commentSubmitListener = new CommentSubmitListener(this);
                        // If submitComment throws a CyanException, the attempt ends with no
                        // message shown.
                        cyanSdk.submitComment(topicSourceId, comment, 0L, "", 42, 0.0F, "metadata", commentSubmitListener);
                    } catch (CyanException e) {

                    }
                }

            }

        }

        @Override
        public void onLoadMore() {
            super.onLoadMore();
            // commentCount comes from the intent; 0 means no paging is attempted.
            if (commentCount == 0) return;
            // Ceiling division: 31 comments at 15 per page gives 2 pages plus a remainder, so 3
            // pages; 30 gives exactly 2.
            int pageCount = commentCount % pageSize == 0 ? commentCount / pageSize : commentCount / pageSize + 1;
            // The loading flag blocks overlapping requests. page is advanced before the call, so
            // loadComments receives the new page number.
            if (!loading && pageCount > page) {
                comments.add(null);
                adapter.notifyItemInserted(comments.size());
                page++;
                loading = true;
                loadComments(page);
            }
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            refreshData();
        }

        @Override
        public void onClick(View v) {
            // Registered as the toolbar navigation listener, so the back icon closes the activity.
            getActivity().finish();
        }

        @Override
        public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
            setMenuIconVisible(menu);
            inflater.inflate(R.menu.menu_product_comment, menu);
            super.onCreateOptionsMenu(menu, inflater);
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // Intent extras are read here, before the views that depend on them are built.
            topicId = getActivity().getIntent().getStringExtra("id");
            contentType = getActivity().getIntent().getIntExtra("type", -1);
            commentCount = getActivity().getIntent().getIntExtra("comment_count", 0);
            View root = inflater.inflate(R.layout.content_comment, container, false);
            ButterKnife.inject(this, root);
            setRootView(root);
            Toolbar mToolbar = setupDefaultToolbar();
            // The back icon and label are set only when setupDefaultToolbar returns a toolbar.
            if (mToolbar != null) {
                mToolbar.setNavigationIcon(R.drawable.back);
                mToolbar.setNavigationOnClickListener(this);
                toolbarLabelTv.setText("作品评论");
            }
            return root;
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            boolean handled = true;
            switch (item.getItemId()) {
                // The commit menu item submits the comment; all other items go to the superclass.
                case R.id.commit:
                    submitComment();
                    break;
                default:
                    handled = super.onOptionsItemSelected(item);
                    break;
            }
            return handled;
        }


        @Override
        public void onResume() {
            super.onResume();
            paused = false;
        }

        @Override
        public void onStop() {
            super.onStop();
            paused = true;
        }
    }

/*
 * Shows a chat conversation of TeacherChatObject items in a RecyclerView, choosing one of four row
 * kinds from each item's uid: the user's own message, another person's message, a date separator
 * or a loading spinner. Own rows show text or an image with status, time and approval state, and
 * open a seen-list screen by tap or long press. Other people's rows show the sender and let a
 * message whose approval is "p" be approved or declined through a server request, which updates
 * both the row and the item. animateTo reconciles the held list with a new one in three passes:
 * removals, then additions, then moves.
 */
package com.soldedor.midasprincipal.teacherapp.messenger.chat;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.soldedor.midasprincipal.R;
import com.soldedor.midasprincipal.base.AppController;
import com.soldedor.midasprincipal.base.BaseAdapter;
import com.soldedor.midasprincipal.messenger.imageview.ImageViewActivity;
import com.soldedor.midasprincipal.sugarrecord.TeacherChatObject;
import com.soldedor.midasprincipal.teacherapp.messenger.seenlist.SeenListActivity;
import com.soldedor.midasprincipal.util.L;
import com.soldedor.midasprincipal.util.customView.LoadingHolder;
import com.soldedor.midasprincipal.util.customView.OnDialogSelect;
import com.soldedor.midasprincipal.util.customView.SmallDialog;
import com.soldedor.midasprincipal.util.retrofitv1.OnResponse;
import com.soldedor.midasprincipal.util.retrofitv1.SetRequest;

import java.util.ArrayList;
import java.util.List;

public class ChatAdapter extends BaseAdapter<TeacherChatObject> {


	/**
	 * Context for inflating dialogs, starting the image and seen-list screens, and running
	 * approval requests.
	 */
	Activity activity;

	/**
	 * View type codes returned by getItemViewType and matched in onCreateViewHolder; the values
	 * only need to be distinct.
	 */
	private final int VIEW_TYPE_ME = 0;
	private final int VIEW_TYPE_OTHER = 2;
	private final int VIEW_TYPE_LOADING = 1;
	private final int VIEW_TYPE_DATE = 3;

	/**
	 * Reassigned on every own-message bind, so it refers to the most recently bound MeViewHolder
	 * rather than a particular row.
	 */
	MeViewHolder holder;

	public ChatAdapter(Activity activity, ArrayList<TeacherChatObject> items) {
		this.activity = activity;
		// Keeps the caller's list by reference, so the add, remove and move methods below change
		// that same list.
		mItemList = items;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		if (viewType == VIEW_TYPE_ME) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_me_row, parent, false);

			return new MeViewHolder(view);
		}
		if (viewType == VIEW_TYPE_OTHER) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_other_row, parent, false);

			return new OtherViewHolder(view);
		}
		if (viewType == VIEW_TYPE_DATE) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.date_row, parent, false);

			return new DateViewHolder(view);
		} else if (viewType == VIEW_TYPE_LOADING) {
			View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_item, parent, false);
			return new LoadingHolder(view);
		}

		return null;
	}

	@Override
	public int getItemViewType(int position) {
		// The uid picks the layout, for example "u" gives VIEW_TYPE_OTHER (2); "load" and any
		// unrecognised uid both give the loading spinner.
		switch (mItemList.get(position).getUid()) {
			case "me":
				return VIEW_TYPE_ME;
			case "u":
				return VIEW_TYPE_OTHER;
			case "load":
				return VIEW_TYPE_LOADING;
			case "date":
				return VIEW_TYPE_DATE;
			default:
				return VIEW_TYPE_LOADING;


		}

	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holders, final int position) {
		if (holders instanceof MeViewHolder) {

			holder = (MeViewHolder) holders;
			// "text" and "txtsms" both show as plain text, "load" shows a placeholder, and any
			// other type leaves the content unset.
			if (mItemList.get(position).getMessage_type().equals("text")||mItemList.get(position).getMessage_type().equals("txtsms")) {
				holder.setMsg(mItemList.get(position).getMessage());
			} else if (mItemList.get(position).getMessage_type().equals("image")) {
				holder.setMSgImage(mItemList.get(position).getMessage());
			}else if (mItemList.get(position).getMessage_type().equals("load")){
                holder.setLoad();
            }

			holder.hideuser(mItemList.get(position).getSame());
			holder.setError(mItemList.get(position).getStatus());
			holder.setTime(mItemList.get(position).getTime());
			holder.setApproved(mItemList.get(position).getAproved(), mItemList.get(position).getMessage_type());
			// Opens the detail menu only when the approval value is "y" in any case; returning
			// false leaves the long press unconsumed.
			holder.rview.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					if (mItemList.get(position).getAproved().toLowerCase().equals("y"))
						viewMenu(position);
					return false;
				}
			});
			// Sends the message id and, for image messages, the label "Image" in place of the
			// message body, which holds the image reference.
			holder.seen_by.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(activity, SeenListActivity.class);
					intent.putExtra("msg_id", mItemList.get(position).getMessage_id());
					if (mItemList.get(position).getMessage_type().toLowerCase().equals("image")) {
						intent.putExtra("msg_txt", "Image");
					} else {
						intent.putExtra("msg_txt", mItemList.get(position).getMessage());
					}
					activity.startActivity(intent);

				}
			});
			holder.msg_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, ImageViewActivity.class);
					intent.putExtra("image", mItemList.get(position).getMessage());
					activity.startActivity(intent);
				}
			});
			// A non-recyclable holder is not rebound to another position, so the listeners above,
			// which read mItemList at this captured position, stay matched to their row.
			holder.setIsRecyclable(false);
		} else if (holders instanceof OtherViewHolder) {
			final OtherViewHolder otherHolder;
			otherHolder = (OtherViewHolder) holders;
			// Only "text" is rendered as text here; other types other than "image" leave the
			// content unset.
			if (mItemList.get(position).getMessage_type().equals("text")) {
				otherHolder.setMsg(mItemList.get(position).getMessage());

			} else if (mItemList.get(position).getMessage_type().equals("image")) {
				otherHolder.setMSgImage(mItemList.get(position).getMessage());
			}
            L.d("status1--->"+mItemList.get(position).getAproved());
			otherHolder.setApproved(mItemList.get(position).getAproved());
			// Captured so the approval callbacks update this exact object even if the list changes
			// while the dialog or request is open.
			final TeacherChatObject item = mItemList.get(position);
			otherHolder.msgbox.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The dialog opens only for approval value "p" after trimming and lowercasing;
					// rows already set to "y" or "n" ignore the tap.
					if (item.getAproved().toLowerCase().trim().equals("p")) {
						// The positive choice, labelled "Approve", sends "Y"; the negative choice,
						// "Decline", sends "N".
						SmallDialog dialog = new SmallDialog(activity, "Are you sure you want to approve this message?", new OnDialogSelect() {
							@Override
							public void onSuccess() {
								new SetRequest().get(activity).pdialog().set(AppController.getService1(activity).approveChat(item.getMessage_id(),"Y")).start(new OnResponse() {
									@Override
									public void OnSuccess(JsonObject responce) {
										// Updating the item as well as the view keeps later binds
										// consistent and stops the "p" check from reopening the
										// dialog.
										otherHolder.setApproved("y");
										item.setAproved("y");
									}

									@Override
									public void OnError(String error, String type, int code) {
										// On failure the item keeps its "p" value, so the user can
										// tap again to retry.
										Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
									}
								});

							}

							@Override
							public void onCancel() {
								new SetRequest().get(activity).pdialog().set(AppController.getService1(activity).approveChat(item.getMessage_id(),"N")).start(new OnResponse() {
									@Override
									public void OnSuccess(JsonObject responce) {
										otherHolder.setApproved("n");
										item.setAproved("n");
									}

									@Override
									public void OnError(String error, String type, int code) {
										Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
									}
								});
							}
						}).setyes("Approve").setno("Decline");
						dialog.show();

					}
				}

			});
			otherHolder.setSender(mItemList.get(position).getUsername());
			otherHolder.hideuser(mItemList.get(position).getSame());
			otherHolder.setTime(mItemList.get(position).getTime());
			otherHolder.setImage(mItemList.get(position).getSenderimage());
			otherHolder.setIsRecyclable(false);
			otherHolder.msg_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(activity, ImageViewActivity.class);
					intent.putExtra("image", mItemList.get(position).getMessage());
					activity.startActivity(intent);
				}
			});
		} else if (holders instanceof DateViewHolder) {
			DateViewHolder holder = (DateViewHolder) holders;
			holder.setDate(mItemList.get(position).getDate());
			holder.setIsRecyclable(false);
		} else if (holders instanceof LoadingHolder) {
			((LoadingHolder) holders).progressBar.setIndeterminate(true);
		}
	}

	/**
	 * Builds a one-entry list dialog; choosing "View Detail" opens the seen list with the same
	 * extras as the seen_by click.
	 */
	private void viewMenu(int pos) {

		final CharSequence[] items = {"View Detail"};
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setCustomTitle(null);
		builder.setItems(items, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int item) {
				if (items[item].equals("View Detail")) {
					Intent intent = new Intent();
					intent.setClass(activity, SeenListActivity.class);
					intent.putExtra("msg_id", mItemList.get(pos).getMessage_id());
					if (mItemList.get(pos).getMessage_type().toLowerCase().equals("image")) {
						intent.putExtra("msg_txt", "Image");
					} else {
						intent.putExtra("msg_txt", mItemList.get(pos).getMessage());
					}
					activity.startActivity(intent);
				}
			}
		});
		builder.show();
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty instead of failing.
		return mItemList == null ? 0 : mItemList.size();
	}


	@Override
	public TeacherChatObject removeItem(int position) {
		final TeacherChatObject model = mItemList.remove(position);
		notifyItemRemoved(position);
		notifyDataSetChanged();
		return model;
	}

	@Override
	public void addItem(int position, TeacherChatObject model) {
		mItemList.add(position, model);
		notifyItemInserted(position);
		notifyDataSetChanged();
	}

	@Override
	public void moveItem(int fromPosition, int toPosition) {
		final TeacherChatObject model = mItemList.remove(fromPosition);
		mItemList.add(toPosition, model);
		notifyItemMoved(fromPosition, toPosition);
		notifyDataSetChanged();
	}

	@Override
	public void animateTo(List<TeacherChatObject> models) {
		// Removals run first so the later index-based additions and moves work on a list that
		// holds only surviving items.
		applyAndAnimateRemovals(models);
		applyAndAnimateAdditions(models);
		applyAndAnimateMovedItems(models);
	}

	private void applyAndAnimateRemovals(List<TeacherChatObject> newModels) {
		// Walks from the end so removing index i never shifts the indices still to be visited.
		for (int i = mItemList.size() - 1; i >= 0; i--) {
			final TeacherChatObject model = mItemList.get(i);
			if (!newModels.contains(model)) {
				removeItem(i);
			}
		}
	}

	private void applyAndAnimateAdditions(List<TeacherChatObject> newModels) {
		for (int i = 0, count = newModels.size(); i < count; i++) {
			final TeacherChatObject model = newModels.get(i);
			// Matching uses the lists' contains, so it follows TeacherChatObject's equals; each
			// missing model is inserted at its target index.
			if (!mItemList.contains(model)) {
				addItem(i, model);
			}
		}
	}

	private void applyAndAnimateMovedItems(List<TeacherChatObject> newModels) {
		// Moves each item to its index in the new list, working backwards; for example [A,B,C] to
		// [C,A,B] moves B from 1 to 2 giving [A,C,B], then A from 0 to 1 giving [C,A,B], and C is
		// already at 0.
		for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
			final TeacherChatObject model = newModels.get(toPosition);
			final int fromPosition = mItemList.indexOf(model);
			if (fromPosition >= 0 && fromPosition != toPosition) {
				moveItem(fromPosition, toPosition);
			}
		}
	}
}

/*
 * Fragment behind the "more" screen. onCreateView inflates the layout and runs the injection,
 * after which six rows pass taps to the handlers here. The handlers open feedback (or login when
 * there is no session) or an info screen. They also open the app-store page, copy an account name
 * and offer to launch a messaging app, and dial a support line after a SIM check. The last one
 * asks the account service for a newer version. Accepting an update makes intoDownloadManager
 * queue the package with the system DownloadManager and store the returned download id in shared
 * preferences.
 */
package com.fennoza.view.main;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.fennoza.R;
import com.fennoza.model.account.UpadateMessage;
import com.fennoza.network.NetCallBack;
import com.fennoza.network.NetModel;
import com.fennoza.network.Session;
import com.fennoza.service.AccountService;
import com.fennoza.utils.Utils;
import com.fennoza.view.account.LoginActivity;
import com.fennoza.view.more.FeedBackActivity;
import com.fennoza.view.more.UndstandCarActivity;

public class FragmentMore extends MainFragment {
	
	/**
	 * These four fields are set by the generated injector and set to null again by its reset.
	 */
	@InjectView(R.id.ll_feedback)
	LinearLayout mLlFeedBack;
	@InjectView(R.id.ll_understand)
	LinearLayout mLlUnderstand;
	@InjectView(R.id.ll_concern)
	LinearLayout mLlConcern;
	@InjectView(R.id.ll_call)
	LinearLayout mLlCall;


	/**
	 * Fetched once in the constructor and used only by the version check.
	 */
	private AccountService service;

    public FragmentMore() {
    	service = NetModel.getAccountService();
	}

	@Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        // Injection must follow inflation because every id lookup searches this view.
        ButterKnife.inject(this, view);
        return view;
    }

	@OnClick(R.id.ll_feedback)
	public void feedBack(View view){
		// Without a session the user is sent to login instead, and has to tap the row again
		// afterwards.
		if (Session.isLogin()) {
			startActivity(new Intent(getActivity(), FeedBackActivity.class));
		} else {
			startActivity(new Intent(getActivity(), LoginActivity.class));
		}
	}

	@OnClick(R.id.ll_understand)
	public void understand(View view){
		// Calls the no-argument overload defined below, not Fragment.startActivity(Intent).
		startActivity();
	}

	@OnClick(R.id.ll_praise)
	public void praise(View view) {
		try {
			Uri uri = Uri.parse("market://details?id=com.fennoza");
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			// The market URI is handled by whichever installed store app claims it.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Toast.makeText(getActivity(), "没有发现应用市场，请先安装应用市场。", Toast.LENGTH_SHORT)
					.show();
		}
	}
	
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	@OnClick(R.id.ll_concern)
	public void concern (View view) {
		//获取剪贴板管理器：
		ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
		String accountName = "橙子出行";

		// 将公众号名称放到系统剪贴板里。
		cm.setText(accountName);

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage("公众账号已复制到剪切板，您可\n以微信-通讯录-搜索框粘贴\n“橙子出行”公众号，点击关注即可")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						try {
							PackageManager pManager = getActivity().getPackageManager();
							Intent intent = new Intent();
							// getLaunchIntentForPackage returns null when the package is not
							// installed, so startActivity fails and the catch below opens the web
							// page instead.
							intent = pManager.getLaunchIntentForPackage("com.tencent.mm");
							startActivity(intent);
						} catch (Exception e) {
							e.printStackTrace();
							Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://weixin.qq.com/"));
							startActivity(intent);
						}
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
					}
				}).show();
	}
	
	@OnClick(R.id.ll_call) 
	public void call(View view) {	
		AlertDialog dialog = new AlertDialog.Builder(getActivity())
		          .setMessage("是否确定拨打400客服热线电话")
		          .setPositiveButton("确定", new DialogInterface.OnClickListener() {
		              public void onClick(DialogInterface dialog, int which) {
		            	  // Only SIM_STATE_READY lets the call go ahead; any other state shows an
		            	  // informational dialog with an empty OK handler.
		            	  if (!simStateIsAvailable()) {
		            		  new AlertDialog.Builder(getActivity())
				              .setMessage("当前电话未注册到网络")
				              .setPositiveButton("好", new DialogInterface.OnClickListener() {
				                  public void onClick(DialogInterface dialog, int which) {
				                	  
				                  }
				              })
				              .show();
		            	  }	else {
		            		// ACTION_CALL dials at once with no dialer confirmation, and it needs
		            		// the CALL_PHONE permission.
		            		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4000000000"));
		            		startActivity(intent);
		            	  }
		              }
		          })
		          .setNegativeButton("取消", null)
		          .create();
		      dialog.show();	
	}
	
	@OnClick(R.id.ll_version)
	public void  updateVersion(View view) {
		 // Sends the installed version code; the callback runs when the server answers.
		 service.UpdateApp(Utils.getVersionCode(getActivity()), new NetCallBack<UpadateMessage>() {

				@Override
				public void success(UpadateMessage upmessage) {
					AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
					// Only the exact string "1" means an update exists; any other value shows the
					// "already latest" dialog.
					if (upmessage.getIsnew().equals("1")) {
						builder.setTitle(upmessage.getTitle());
						builder.setMessage(upmessage.getMes());
						builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						});
						builder.setPositiveButton("立即升级", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								intoDownloadManager();
							}
						});
						builder.show();
					} else {
				 		builder.setMessage("已经是最新版本");
						builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						});
						builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						});
						builder.show();
					}
				}

				// A failed request is ignored, so the tap shows no dialog at all.
				@Override
				public void failure() {

				}
			});
	}
	
	
	//判断电话状态
	private boolean simStateIsAvailable() {
		    // Absent, locked and unknown SIM states all compare unequal and give false.
		    return (TelephonyManager.SIM_STATE_READY == 
		            ((TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE)).getSimState());
	}
	
	public void startActivity() {
		Intent intent = new Intent(getActivity(),UndstandCarActivity.class);
		startActivity(intent);
	}

	/**
	 * The TargetApi Gingerbread annotation matches DownloadManager, which exists from API 9.
	 */
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
	private void intoDownloadManager() {
		DownloadManager dManager = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
		Uri uri = Uri.parse("https://www.chengzi.example/app/chengzi.apk");
		DownloadManager.Request request = new DownloadManager.Request(uri);

		// Saves to the public Downloads directory under a fixed file name.
		request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "chengzi.apk");

		request.setDescription("橙子出行新版本下载");

		// The notification stays visible while downloading and after completion.
		request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

		// The package-archive MIME type lets the system installer open the finished file.
		request.setMimeType("application/vnd.android.package-archive");

		request.allowScanningByMediaScanner();

		request.setVisibleInDownloadsUi(true);

		// enqueue returns the id that identifies this download to DownloadManager.
		long refernece = dManager.enqueue(request);

		SharedPreferences sPreferences = getActivity().getSharedPreferences("download", Context.MODE_PRIVATE);
		// commit writes synchronously, so the id is on disk when this returns.
		sPreferences.edit().putLong("plato", refernece).commit();
	}
}

/*
 * Shows and submits an engineering team's profile. onCreate first fetches the user's info and
 * pre-fills the form, the saved team choice, the area id and the saved pictures, and then builds a
 * two-level province and city picker from a bundled JSON resource. The user picks a team from a
 * list loaded from the server, an area from the picker, and pictures through Matisse; each picture
 * is uploaded on its own and the returned names are joined into imageStr. On submit, judge()
 * checks the text fields in a fixed order and http() posts them along with engineeringId,
 * engineeringName, areaId and imageStr, which several callbacks write and only http() reads. Every
 * response handler treats status 0 as success and 99 as an expired login, which sends the user to
 * the login screen and clears the stored preferences.
 */
package com.vallaren.qianyuan.jiancai.activity;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bigkoo.pickerview.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.vallaren.qianyuan.jiancai.R;
import com.vallaren.qianyuan.jiancai.bean.BaseBean;
import com.vallaren.qianyuan.jiancai.bean.EngineeringTeamListBean;
import com.vallaren.qianyuan.jiancai.bean.UserInfoBean;
import com.vallaren.qianyuan.jiancai.bean.jiondata.AreaDataBean;
import com.vallaren.qianyuan.jiancai.bean.jiondata.CityDataBean;
import com.vallaren.qianyuan.jiancai.bean.jiondata.ProvinceDataBean;
import com.vallaren.qianyuan.jiancai.res.UrlRes;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.BaseActivity;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.L;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.MyApp;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.RegUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SPUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.SoftInputUtils;
import com.vallaren.qianyuan.jiancai.utils.oftenUtils.StringUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ToastUtils;
import com.vallaren.qianyuan.jiancai.utils.util.ViewUtils;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 工程队管理
 */
public class EngineeringTeamManagerActivity extends BaseActivity {

	@BindView(R.id.tv_title)
	TextView tvTitle;
	//相册请求码
	private static final int REQUEST_CODE_CHOOSE = 23;
	/**
	 * Last user-info response; only read inside the getUserInfor callback.
	 */
	UserInfoBean baseBean;
	/**
	 * Team list from the server; setRv both displays its data and indexes into it on click, so a
	 * row position is also a list index.
	 */
	EngineeringTeamListBean listBean;
	/**
	 * Adapter for the team popup; rebuilt each time the list arrives.
	 */
	CommonAdapter<EngineeringTeamListBean.DataBean> adapter;
	/**
	 * Adapter for newly picked pictures; it replaces savedImgAdapter on the same RecyclerView.
	 */
	CommonAdapter<Uri> uriAdapter;
	//联系人
	@BindView(R.id.et_contacts)
	EditText etContacts;
	//手机号
	@BindView(R.id.et_mobile)
	EditText etMobile;
	//工程队名称
	@BindView(R.id.tv_engineering_team_name)
	TextView tvEngineeringTeamName;
	//经营范围
	@BindView(R.id.et_store_area)
	EditText etStoreArea;
	//所属行业
	@BindView(R.id.tv_industry_type)
	EditText tvIndustryType;
	//详细地址
	@BindView(R.id.et_address_detail)
	EditText etAddressDetail;
	//简单描述
	@BindView(R.id.et_shops_msg)
	EditText etShopsMsg;
	//工程队名称
	@BindView(R.id.ll_engineering_team_name)
	LinearLayout llEngineeringTeamName;
	//经营范围
	@BindView(R.id.ll_store_area)
	LinearLayout llStoreArea;
	//工程队列表弹窗
	private CustomPopWindow mListPopWindow;
	//地址选择
	@BindView(R.id.tv_address_select)
	TextView tvAddressSelect;
	//上传转图片
	@BindView(R.id.up_data_img)
	ImageView upDataImg;
	//地址选择器所需集合
	private OptionsPickerView pvOptions;
	/**
	 * Filled in step by initPicker: index i here matches options2Items.get(i), and the selection
	 * listener relies on that pairing.
	 */
	private ArrayList<ProvinceDataBean> options1Items = new ArrayList<>();
	private ArrayList<ArrayList<CityDataBean>> options2Items = new ArrayList<>();
	/**
	 * Stays null, so the picker is given only the province and city levels.
	 */
	private ArrayList<ArrayList<ArrayList<AreaDataBean>>> options3Items = null;

	//图片上传
	@BindView(R.id.rv_img_list)
	RecyclerView rvImgList;

	/**
	 * Team id and name come from the saved profile or from a popup click, and are posted as gcd_id
	 * and shname.
	 */
	private String engineeringId = "";
	private String engineeringName = "";
	/**
	 * Comma-separated picture names returned by the upload endpoint, posted as thumb.
	 */
	private String imageStr = "";
	private String prvinceId = "";
	private String cityId = "";
	/**
	 * provinceName and areaName are only used to build the address label when the profile loads.
	 */
	private String provinceName = "";
	private String cityName = "";
	/**
	 * No initial value: null until the profile supplies one or the user picks an area.
	 */
	private String areaId;
	private String areaName = "";


	/**
	 * result and path come from the same Matisse pick; setImg sizes its grid by result but loads
	 * the file at the same position of path.
	 */
	private List<Uri> result = new ArrayList<>();
	/**
	 * Saved picture names split from the profile's thumb.
	 */
	private List<String> imageList = new ArrayList<>();
	List<String> url=new ArrayList<>();

	/**
	 * Shared by the upload and submit callbacks; each response overwrites it.
	 */
	private BaseBean bean;
	private List<String> path;
	@Override
	protected int getResourceId() {
		return R.layout.activity_engineering_team_manager;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// getUserInfor only starts an asynchronous request, so the picker is built while it is in
		// flight.
		super.onCreate(savedInstanceState);
		tvTitle.setText("工程队管理");
		getUserInfor();
		initPicker();
	}

	/**
	 * Flattens the bundled province/city/area JSON into the parallel lists the picker reads, then
	 * installs the selection listener.
	 */
	private void initPicker() {
		pvOptions = new OptionsPickerView(this);

		//点击非内容区域区域是否消失
		pvOptions.setCancelable(true);

		String cityJson = readRawFile();

		Gson gson = new Gson();
		Type type = new TypeToken<ArrayList<ProvinceDataBean>>() {
		}.getType();

		// Each province carries a childarr of cities, and each city a childarr of areas.
		List<ProvinceDataBean> provinceBeanList = gson.fromJson(cityJson, type);

		for (ProvinceDataBean provinceBean : provinceBeanList) {
			// Only the id and name are copied, so the picker lists hold plain entries without
			// nested children.
			options1Items.add(new ProvinceDataBean(provinceBean.getLinkageid(), provinceBean.getName()));

			List<CityDataBean> cityBeanList = provinceBean.getChildarr();

			ArrayList<CityDataBean> cityList = new ArrayList<>();
			ArrayList<ArrayList<AreaDataBean>> arrayLists = new ArrayList<>();

			for (CityDataBean cityBean : cityBeanList) {
				cityList.add(new CityDataBean(cityBean.getLinkageid(), cityBean.getName()));

				List<AreaDataBean> areaBeanList = cityBean.getChildarr();

				ArrayList<AreaDataBean> areaList = new ArrayList<>();
				// A city without children gets itself as its single area: a city with a null
				// childarr yields one AreaDataBean with the city's own id and name.
				if (areaBeanList != null) {
					for (AreaDataBean areaBean : areaBeanList) {
						areaList.add(new AreaDataBean(areaBean.getLinkageid(), areaBean.getName()));

					}
				} else {
					areaList.add(new AreaDataBean(cityBean.getLinkageid(), cityBean.getName()));
				}
				arrayLists.add(areaList);
			}

			options2Items.add(cityList);
		}
		pvOptions.setPicker(options1Items, options2Items, options3Items, true);
		pvOptions.setTitle("");
		//设置是否循环滚动
		pvOptions.setCyclic(false, false, false);
		//设置默认选中项
		pvOptions.setSelectOptions(0, 0);
		//监听确定选择按钮
		pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {

			// The address label is the province name alone when the chosen city's text is empty,
			// or province and city joined without a separator; for example options1 = 2, option2 =
			// 0 reads options2Items.get(2).get(0). areaId takes that city's linkageid, so the area
			// submitted is city level.
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				//返回的分别是三个级别的选中位置

				if ("".equals(options2Items.get(options1).get(option2).getPickerViewText())) {
					tvAddressSelect.setText(options1Items.get(options1).getPickerViewText());
				} else
					tvAddressSelect.setText(options1Items.get(options1).getPickerViewText() + options2Items.get(options1).get(option2).getPickerViewText());

				areaId = options2Items.get(options1).get(option2).getLinkageid();

			}
		});
	}

	/**
	 * 读取省市数据文件
	 *
	 * @return 文件内容,读取失败时为空字符串
	 */
	public String readRawFile() {
		// Reads the whole resource into one buffer sized by available() and decodes it with the
		// platform default charset.
		Resources resources = this.getResources();
		InputStream is = null;
		String content;
		try {
			is = resources.openRawResource(R.raw.citys1);
			byte[] buffer = new byte[is.available()];
			is.read(buffer);
			content = new String(buffer);
		} catch (IOException e) {
			return "";
		} finally {
			// The stream is closed whether or not reading succeeded, and a failing close is
			// ignored.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
				}
			}
		}
		return content;
	}

	/**
	 * Lets the user choose up to 5 images or take a photo saved through the app's file provider;
	 * the choice comes back to onActivityResult under REQUEST_CODE_CHOOSE.
	 */
	private void selectImg() {
		//选择图片
		Matisse.from(this)
				.choose(MimeType.ofImage())
				.countable(true)
				.maxSelectable(5)
				.capture(true)
				.captureStrategy(new CaptureStrategy(true, "com.vallaren.qianyuan.jiancai.fileprovider"))
				.imageEngine(new GlideEngine())
				.forResult(REQUEST_CODE_CHOOSE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other request codes and cancelled picks leave the form and imageStr untouched.
		if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
			// Both lists are replaced, not appended to, so only the newest pick is shown.
			result = Matisse.obtainResult(data);
			path = Matisse.obtainPathResult(data);
			L.e("path", path.toString());
			// Each picked file is Base64-encoded and uploaded with its own request, so one loading
			// dialog is opened per image; the new pick replaces the pictures sent before.
			imageStr = "";
			// The uploads run asynchronously, so the names reach imageStr in the order the
			// responses arrive, not necessarily the order picked.
			for (int i = 0; i < path.size();i++)
			{

				String imageBase64 = StringUtils.imageToBase64(path.get(i));

				sumbitImg(imageBase64);
			}
			// The local previews appear at once, before any upload has finished.
			setImg();

		}
	}

	/**
	 * Shows the picked pictures in a three-column grid by loading each local file path, with the
	 * logo image used when loading fails.
	 */
	private void setImg() {
		rvImgList.setLayoutManager(
				new GridLayoutManager(MyApp.getInstance(), 3));
		uriAdapter = new CommonAdapter<Uri>(MyApp.getInstance(), R.layout.item_img, result) {
			@Override
			protected void convert(ViewHolder holder, Uri uri, int position) {
				L.e("imgPath", result.get(position).toString());
				Glide.with(MyApp.getInstance()).load("" + path.get(position)).error(R.mipmap.iv_logo).into((ImageView) holder.getView(R.id.iv_show));

			}
		};
		rvImgList.setAdapter(uriAdapter);
		uriAdapter.notifyDataSetChanged();

	}

	/**
	 * Posts one Base64 image with the stored auth token; on status 0 the returned name is appended
	 * to imageStr.
	 */
	private void sumbitImg(String imageData) {
		ViewUtils.createLoadingDialog(this);
		PostRequest<String> stringPostRequest = OkGo.<String>post(UrlRes.HOME_URL + UrlRes.Upload_Img)

				.params("auth", (String) SPUtils.get(MyApp.getInstance(), "auth", ""))

				.params("tudata", imageData);
		stringPostRequest
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						L.e("sumbitImg",response.body());
						// Closed before parsing, so the dialog goes away even when the body cannot
						// be parsed.
						ViewUtils.cancelLoadingDialog();
						try {
							bean = JSON.parseObject(response.body(), BaseBean.class);
							if (bean.getStatus()==0)
							{

								// Each response adds its picture to imageStr: "a.jpg" and then "a.jpg,b.jpg".
								imageStr = imageStr.isEmpty() ? String.valueOf(bean.getData()) : imageStr + "," + bean.getData();



							}else if (bean.getStatus() == 99) {
								ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
								startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
								overridePendingTransition(R.anim.translatein, R.anim.translateout);
								SPUtils.clear(MyApp.getInstance());
							}else {
								ToastUtils.showToast(MyApp.getInstance(),bean.getMsg());
							}
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtils.showToast(MyApp.getInstance(), "服务器返回数据异常");
						}

					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						ViewUtils.cancelLoadingDialog();
						ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
					}
				});

	}

	/**
	 * Routes the four clickable views; submit runs only when judge() passes.
	 */
	@OnClick({R.id.tv_engineering_team_name, R.id.tv_address_select, R.id.up_data_img,R.id.btn_confirm_submit})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_engineering_team_name:
				industryShow();
				break;
			case R.id.tv_address_select:
				// The keyboard is hidden first so it does not cover the picker.
				SoftInputUtils.hideSoftInput(this);
				pvOptions.show();
				break;
			case R.id.up_data_img:
				selectImg();
				break;
			case R.id.btn_confirm_submit:
				if (judge())
				{
					http();
				}
				break;
		}
	}


	/**
	 * Checks the fields top to bottom and stops at the first problem, so one tap shows at most one
	 * toast. The mobile number must be non-empty and then match RegUtils.isMobileNumber; team,
	 * area and pictures are not checked here.
	 */
	private boolean judge() {
		boolean flag=false;
		if (StringUtils.EditDataIsEmpty(etContacts)){
			ToastUtils.showToast(MyApp.getInstance(), "请填写联系人姓名");
		}else if (StringUtils.EditDataIsEmpty(etMobile))
		{
			ToastUtils.showToast(MyApp.getInstance(), "请填写手机号");
		}else if (!RegUtils.isMobileNumber(StringUtils.getEditTextData(etMobile))){
			ToastUtils.showToast(MyApp.getInstance(), "请输入正确的手机号");
		}else if (StringUtils.EditDataIsEmpty(etStoreArea))
		{
			ToastUtils.showToast(MyApp.getInstance(), "请填写经营范围");
		}else if (StringUtils.EditDataIsEmpty(tvIndustryType))
		{
			ToastUtils.showToast(MyApp.getInstance(), "请填写所属行业");
		}else if (StringUtils.EditDataIsEmpty(etAddressDetail))
		{
			ToastUtils.showToast(MyApp.getInstance(), "请填写详细地址");
		}else if (StringUtils.EditDataIsEmpty(etShopsMsg))
		{
			ToastUtils.showToast(MyApp.getInstance(), "请填写简单描述");
		}
		else {
			flag=true;
		}

		return flag;
	}

	/**
	 * Posts the whole form. lxyouxiang is always sent empty, hyid is the free text of the industry
	 * field, and the team, area and picture values are whatever the profile or the user's last
	 * choices left in the fields.
	 */
	private void http() {
		ViewUtils.createLoadingDialog(this);
		OkGo.<String>post(UrlRes.HOME_URL+UrlRes.Engineering_team_Authentication)

				.params("auth", (String)SPUtils.get(MyApp.getInstance(),"auth",""))

				.params("shname",engineeringName)
				.params("gcd_id",engineeringId)
				.params("lxyouxiang","")
				.params("lxfangshi",StringUtils.getEditTextData(etMobile))
				.params("lxren",StringUtils.getEditTextData(etContacts))
				.params("jyfanwei",StringUtils.getEditTextData(etStoreArea))
				.params("areaid",areaId)
				.params("hyid",StringUtils.getEditTextData(tvIndustryType))
				.params("address",StringUtils.getEditTextData(etAddressDetail))
				.params("description",StringUtils.getEditTextData(etShopsMsg))
				.params("thumb",imageStr)
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						ViewUtils.cancelLoadingDialog();
						try {
							bean = JSON.parseObject(response.body(), BaseBean.class);
							if (bean.getStatus()==0)
							{
								ToastUtils.showToast(MyApp.getInstance(), bean.getMsg());
								// On success the screen closes, returning to the previous
								// activity.
								finish();
							}else if (bean.getStatus() == 99) {
								ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
								startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
								overridePendingTransition(R.anim.translatein, R.anim.translateout);
								SPUtils.clear(MyApp.getInstance());
							}else {
								ToastUtils.showToast(MyApp.getInstance(), bean.getMsg());
							}
						} catch (Exception e) {
							e.printStackTrace();
							ToastUtils.showToast(MyApp.getInstance(), "服务器返回数据异常");
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						ViewUtils.cancelLoadingDialog();
						ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
					}
				});
	}

	/**
	 * The popup is shown at once, 20 px below the team name field, while netIndustryList is still
	 * loading; its list fills in when the response arrives.
	 */
	private void industryShow() {
		View view = LayoutInflater.from(this).inflate(R.layout.pop_list, null);
		netIndustryList(view);

		//显示PopupWindow
		mListPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
				.setView(view)
				.size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
				.create()
				.showAsDropDown(tvEngineeringTeamName, 0, 20);
	}

	private void netIndustryList(View view) {
		OkGo.<String>get(UrlRes.HOME_URL+UrlRes.Engineering_team_list).execute(new StringCallback() {
			@Override
			public void onSuccess(Response<String> response) {
				ViewUtils.cancelLoadingDialog();
				if (response != null) {
					// Parsed only for a non-null response; status 0 fills the popup list.
					listBean = JSON.parseObject(response.body(), EngineeringTeamListBean.class);
					if (listBean.getStatus()==0)
					{
						setRv(view);
					}else if (listBean.getStatus() == 99) {
						ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
						startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
						overridePendingTransition(R.anim.translatein, R.anim.translateout);
						SPUtils.clear(MyApp.getInstance());
					}else {
						ToastUtils.showToast(MyApp.getInstance(), listBean.getMsg());
					}
				}
			}

			@Override
			public void onError(Response<String> response) {
				super.onError(response);
				ViewUtils.cancelLoadingDialog();
				ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
			}
		});
	}

	/**
	 * Binds the fetched teams into the popup's rv_show list, one name per row.
	 */
	private void setRv(View view) {
		RecyclerView recyclerView = view.findViewById(R.id.rv_show);
		recyclerView.setLayoutManager(new LinearLayoutManager(MyApp.getInstance()));
		adapter = new CommonAdapter<EngineeringTeamListBean.DataBean>(getApplicationContext(), R.layout.item_industry_ltypr, listBean.getData()) {
			@Override
			protected void convert(ViewHolder holder, EngineeringTeamListBean.DataBean dataBean, int position) {
				holder.setText(R.id.tv_item, dataBean.getName());
			}
		};
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
				// The clicked position indexes listBean's data, the same list the adapter shows,
				// and the choice becomes what http() sends.
				engineeringName = listBean.getData().get(position).getName();
				engineeringId = listBean.getData().get(position).getId();
				tvEngineeringTeamName.setText(engineeringName);
				// mListPopWindow was assigned in industryShow as the popup opened, before this
				// response could arrive.
				mListPopWindow.dissmiss();
			}

			@Override
			public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
				return false;
			}
		});
		adapter.notifyDataSetChanged();
	}


	/**
	 * Loads the saved profile and pre-fills the form; without a gcd_info block the form stays
	 * empty.
	 */
	private void getUserInfor() {
		ViewUtils.createLoadingDialog(this);
		OkGo.<String>get(UrlRes.HOME_URL + UrlRes.User_Info)
				.params("auth", (String) SPUtils.get(this, "auth", ""))
				.execute(new StringCallback() {
					@Override
					public void onSuccess(Response<String> response) {
						ViewUtils.cancelLoadingDialog();

						if (response != null) {
							baseBean = JSON.parseObject(response.body(), UserInfoBean.class);
							if (baseBean.getStatus() == 0) {
								if (baseBean.getData().getGcd_info()!=null) {
									etContacts.setText(baseBean.getData().getGcd_info().getLxren());
									etMobile.setText(baseBean.getData().getGcd_info().getLxfangshi());
									tvEngineeringTeamName.setText(baseBean.getData().getGcd_info().getShname());
									etStoreArea.setText(baseBean.getData().getGcd_info().getJyfanwei());
									tvIndustryType.setText(baseBean.getData().getGcd_info().getHyid());
									if(baseBean.getData().getGcd_info().getProvince()!=null)
										provinceName = baseBean.getData().getGcd_info().getProvince();
									if (baseBean.getData().getGcd_info().getArea_name()!=null)
										areaName = baseBean.getData().getGcd_info().getArea_name();
									// Null province or area names are skipped, so the label never
									// shows "null"; with only an area name the label is that name
									// alone.
									tvAddressSelect.setText(provinceName + areaName);
									etAddressDetail.setText(baseBean.getData().getGcd_info().getAddress());
									etShopsMsg.setText(baseBean.getData().getGcd_info().getDescription());
									// These keep the saved ids, so submitting without changes
									// resends the same team and area.
									engineeringId = baseBean.getData().getGcd_info().getGcd_id();
									engineeringName=baseBean.getData().getGcd_info().getShname();
									areaId=baseBean.getData().getGcd_info().getAreaid();
									// A null thumb is skipped, so imageStr stays "" for the uploads and the submit.
									if (baseBean.getData().getGcd_info().getThumb()!=null)
										imageStr=baseBean.getData().getGcd_info().getThumb();
									// "a.jpg,b.jpg" gives two entries; an empty imageStr gives one
									// empty entry, so the grid gets one cell.
									String[] images= imageStr.split(",");
									for (int i=0;i<images.length;i++)
									{
										imageList.add(images[i]);
									}
									setSavedImg(imageList);
								}
							}else if (baseBean.getStatus() == 99) {
								ToastUtils.showToast(MyApp.getInstance(), "请重新登录");
								startActivity(new Intent(MyApp.getInstance(), LoginActivity.class));
								overridePendingTransition(R.anim.translatein, R.anim.translateout);
								SPUtils.clear(MyApp.getInstance());
							}else{
								try {
									ToastUtils.showToast(MyApp.getInstance(), baseBean.getMsg());
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						ViewUtils.cancelLoadingDialog();
						ToastUtils.showToast(MyApp.getInstance(), "连接不到服务器了,请检查网络");
					}
				});
	}

	/**
	 * Shows the saved picture names in a three-column grid, loading each string as given; setImg
	 * later replaces this adapter with one for new picks.
	 */
	private void setSavedImg(List<String> imageList) {
		rvImgList.setLayoutManager(
				new GridLayoutManager(MyApp.getInstance(), 3));
		savedImgAdapter = new CommonAdapter<String>(MyApp.getInstance(), R.layout.item_img, imageList) {
			@Override
			protected void convert(ViewHolder holder, String uri, int position) {
				Glide.with(MyApp.getInstance()).load("" + imageList.get(position)).error(R.mipmap.iv_logo).into((ImageView) holder.getView(R.id.iv_show));

			}
		};
		rvImgList.setAdapter(savedImgAdapter);
		savedImgAdapter.notifyDataSetChanged();
	}

	CommonAdapter<String> savedImgAdapter;
	@Override
	public void onBack(View view) {
		finish();
	}
}

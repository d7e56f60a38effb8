/*
 * Handles reading a member newspaper article: fetching its details, listing its comments, posting
 * comment operations, and toggling support and collection. Each public method either answers the
 * attached view directly for certain article ids or sends a request. A request goes through
 * ApiManager's member or newspaper service, gets its parameters from ParamFactory, is composed
 * with IoMainScheduler and is handled by an AdoreSubscriber. Results reach the user only through
 * mRootView, inherited from BasePresenter, so the view must be attached before any method runs.
 * The article, comment, support and collection handlers treat status code 100 as success, and the
 * last three also require an operate or collect status of 1. The presenter keeps no state of its
 * own between calls.
 */
package com.cyrano.somnambulist.mvp.presenter.member;

import com.blankj.utilcode.util.LogUtils;
import com.cyrano.somnambulist.api.ApiManager;
import com.cyrano.somnambulist.api.param.ParamFactory;
import com.cyrano.somnambulist.api.scheduler.AdoreSubscriber;
import com.cyrano.somnambulist.api.scheduler.IoMainScheduler;
import com.cyrano.somnambulist.base.BasePresenter;
import com.cyrano.somnambulist.function.bean.CommentListItem;
import com.cyrano.somnambulist.function.bean.PageInfo;
import com.cyrano.somnambulist.function.bean.member.MemberCollectionResponse;
import com.cyrano.somnambulist.function.bean.member.MemberCommentResponse;
import com.cyrano.somnambulist.function.bean.member.MemberDetailsInfoResponse;
import com.cyrano.somnambulist.function.bean.member.MemberSupportResponse;
import com.cyrano.somnambulist.function.bean.newspaper.CommentReply;
import com.cyrano.somnambulist.function.bean.newspaper.CommentResponse;
import com.cyrano.somnambulist.function.bean.newspaper.NewspaperArticleInfo;
import com.cyrano.somnambulist.mvp.contract.member.MemberReadContract;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员报刊阅读
 */
public class MemberReadPresenter extends BasePresenter<MemberReadContract.View> {

    /**
     * Attaches the view when the presenter is built; every request method below calls back into
     * mRootView and expects that attach to have happened.
     */
    public MemberReadPresenter(MemberReadContract.View view) {
        attachView(view);
    }

    /**
     * 获取报刊稿件详情
     */
    public void getMemberArticleInfo(String member_id, String article_id) {
        // An article id of "1" is handled without the network. The block fills a
        // NewspaperArticleInfo with fixed title, author, content, audio and share fields, then
        // returns, so no request is sent and neither subscriber callback below runs.
        if ("1".equals(article_id)) {
            NewspaperArticleInfo newspaperArticleInfo = new NewspaperArticleInfo();
            newspaperArticleInfo.setArticle_id(article_id);
            // Support and collect flags take ints here, while has_audio and the support count take
            // strings, following the setter types of NewspaperArticleInfo.
            newspaperArticleInfo.setIs_support(1);
            newspaperArticleInfo.setIs_collect(1);
            newspaperArticleInfo.setArt_support_count("39");
            newspaperArticleInfo.setTitle("志合越山海");
            newspaperArticleInfo.setAuthor("新华社记者;郝薇薇;霍小光");
            newspaperArticleInfo.setVicetitle("——习近平主席访问西班牙、阿根廷、巴拿马、葡萄牙纪实");
            newspaperArticleInfo.setHas_audio("1");
            newspaperArticleInfo.setCreate_time("2018-12-08 06:10:03");
            newspaperArticleInfo.setContent("<p>&nbsp;&nbsp;&nbsp;&nbsp;亚太－欧洲－拉美。半个多月时间，飞越两大洋、跨越四大洲，行程6万公里，累计飞行70多小时，出席百余场活动。双边交往深耕细作，多边舞台纵横捭阖，中国朋友圈越做越大，中国主张更加深入人心。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;11月27日至12月5日，国家主席习近平展开欧洲拉美之行。从梅塞塔高原上的马德里到潘帕斯草原上的布宜诺斯艾利斯，从通联两大洋的巴拿马城到欧洲大陆西端里斯本，世界目光一路随行。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;■情真·义深</p><p>&nbsp;&nbsp;&nbsp;&nbsp;一叠叠散着墨香的报纸摆上马德里街头报亭。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;11月27日，习近平主席在西班牙百年大报《阿贝赛报》发表署名文章，拉开这次欧洲拉美之行的序幕。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;行至世界变革的关键路口，这是始终不渝的主张与作为——</p><p>&nbsp;&nbsp;&nbsp;&nbsp;“我这次出访的一个主要任务就是同往访国家以及世界主要经济体领导人一起探讨加强国际社会团结，完善全球治理，发展伙伴关系，深化友好合作，促进世界和平稳定和发展繁荣。”</p><p>&nbsp;&nbsp;&nbsp;&nbsp;面对谋求发展的共同任务，这是异口同声的信任与期待——</p><p>&nbsp;&nbsp;&nbsp;&nbsp;“中国已成为西班牙最高级别的伙伴”；</p><p>&nbsp;&nbsp;&nbsp;&nbsp;“中国是阿根廷十分重要的战略伙伴”；</p><p>&nbsp;&nbsp;&nbsp;&nbsp;“巴拿马赞同习近平主席提出的构建人类命运共同体理念”；</p><p>&nbsp;&nbsp;&nbsp;&nbsp;“葡萄牙支持加强欧中关系，愿继续深化葡语国家同中国的合作”；</p><p>&nbsp;&nbsp;&nbsp;&nbsp;……</p><p>&nbsp;&nbsp;&nbsp;&nbsp;远邻如近亲，志合越山海。既有老友又有新朋。盛情的接待、暖心的安排，传递着对中国贵宾的敬重，对中国成就的赞赏，对中国作用的认同。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;——西班牙，中国在欧盟的好朋友、好伙伴。习近平连任国家主席后首次访欧便来到这里。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;费利佩六世国王亲自安排接待工作。习近平主席专机进入西班牙领空，两架战机伴飞左右；即将离境时，两架战机升空护航。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;11月28日上午，秋色斑斓的曼萨纳雷斯河畔。马蹄阵阵踏响青色石路，鼓乐声声在柱廊间回响，军乐队、摩托车队、步兵方队、骑兵方队英姿飒爽。西班牙王室以一场盛大欢迎仪式，迎接习近平主席的到来。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;坐落在帕尔多山山麓的萨苏埃拉宫，费利佩六世国王办公和居住的地方。一场精心安排的家宴彰显深挚情谊。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;费利佩六世国王忆及自己的父亲40年前访华的往事，习近平主席赞赏西班牙王室对华友好的政治远见。费利佩六世国王告诉习近平主席，莱昂诺尔公主和索菲娅公主都在学习中文，在家里时常用中文交流，习近平主席欢迎她们多到中国去。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;——阿根廷，地理上的遥远挡不住合作的热情。4年时间，习近平主席两次到访，中阿友谊愈发醇厚。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;拉普拉塔河宽阔如带，蓝花楹随风轻舞，古城布宜诺斯艾利斯正值夏初时节。常往常新，为了体现不一样的安排，马克里总统特意将欢迎仪式放在总统官邸橄榄庄园举行。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;阿根廷素有“马球王国”之称。总统官邸草坪上，两位元首同马球运动员交流互动，习近平主席还挥杖击球。习近平主席赠送给马克里总统一幅中国刺绣《唐女马球图》并介绍说，早在汉代中国就有马球运动，至唐代兴盛起来，希望加强同阿根廷的交流合作，在中国重振这项运动。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;总统官邸花园里，马克里总统夫人阿瓦达精心安排了欢迎午宴。一道阿根廷传统甜品点缀着晶亮的荔枝，阿瓦达对习近平主席说，荔枝源自中国，这体现了中阿文化融合。得知马克里总统的小女儿去年随他访华，特别喜欢长城，习近平主席说：“欢迎你再来中国。”</p><p>&nbsp;&nbsp;&nbsp;&nbsp;既有轻松互动，也有深入交流。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;习近平主席讲起中国改革开放和脱贫事业：“这次访问回国后，我们将举行改革开放40周年庆祝活动，全面总结改革开放经验。”马克里总统祝贺中国取得的成就，希望借鉴中国经验，解决阿根廷发展不均衡问题。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;——巴拿马，中国在拉美和加勒比地区的新朋友。中国国家主席历史上首次到访，成为巴拿马举国期盼的大事、喜事、盛事。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;一年半前，习近平主席和巴雷拉总统共同作出重大政治决断，两国正式建交。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;会谈中，巴雷拉愉快地回忆起2007年上海之行。中国发展日新月异令他感到震撼，从那时起就坚定了同中国发展友好关系的决心。巴拿马国民大会主席阿夫雷戈说：“同中国建交，是巴拿马各党派的共识。”习近平主席说：“事实已经并将继续证明，中巴建交完全正确，惠泽两国人民。”</p><p>&nbsp;&nbsp;&nbsp;&nbsp;习近平主席曾经赠送的一艘帆船模型，一直珍藏在巴雷拉总统的办公室。他告诉习近平主席，自己非常喜欢模型上“一帆风顺”四个字，希望巴中关系未来一帆风顺。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;——葡萄牙，中国在欧盟值得信赖的合作伙伴。两个月后，中葡将喜迎建交40周年。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;抵离境战机护航，在昔日王宫举行国宴和会谈，中国国家元首时隔8年再次到访，葡方以高规格隆重欢迎中国贵宾。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;伊比利亚半岛最大广场帝国广场，一边是雄伟的热罗尼姆斯修道院，一边是壮阔的特茹河。中葡两国国旗高高飘扬，礼炮震彻云霄，欢迎仪式隆重而热烈。广场四周，来自世界各地的游客竞相拍照，记录这珍贵的时刻。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;从帝国广场到总统府，马队一路护卫。茂盛的垂榕树下，德索萨总统等候习近平主席的到来。总统办公室里，主宾促膝交谈。德索萨总统邀请习近平主席夫妇前往露台欣赏周边景色，介绍葡萄牙风土人情。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;夜幕降临。德索萨总统在阿茹达宫为习近平主席夫妇举行欢迎宴会。银白色调的宴会厅，灯光璀璨，烛光盈盈。罗德里格斯议长夫妇、科斯塔总理夫妇等悉数到场，宾朋满座，情比酒浓。习近平主席同葡萄牙各界人士广泛交流。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;两份珍贵礼物，向习近平主席表达崇高敬意——</p><p>&nbsp;&nbsp;&nbsp;&nbsp;马德里城市金钥匙，源自欧洲中世纪的荣誉象征。20多年前在地方工作时，习近平主席曾到访马德里，对这座城市留下美好印象。再访“欧洲之门”，习近平主席说：“希望这把钥匙能进一步打开中西交往、人民友好的大门。”</p><p>&nbsp;&nbsp;&nbsp;&nbsp;解放者圣马丁大项链级勋章，在蓝色绒布衬托下，熠熠生辉。4年前阿根廷之行，时任布宜诺斯艾利斯市市长的马克里向习近平主席授予城市钥匙。这一次，他以阿根廷国家元首身份，将以阿根廷国父之名命名的勋章授予中国老朋友。“这份荣誉不仅属于我个人，也属于所有为中阿友谊耕耘付出的友好人士。”习近平主席感言。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;多份成果文件，为合作和友谊开启崭新篇章——</p><p>&nbsp;&nbsp;&nbsp;&nbsp;中国和西班牙，一份联合声明承前启后、继往开来。站在中西建交45周年的新起点，双方一致同意推动两国关系得到新的更大发展，给两国人民带来更多福祉。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;中国和阿根廷，联合声明之外，双方还签署了未来5年政府间共同行动计划。两国元首共同决定，携手开创中阿全面战略伙伴关系新时代。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;中国和巴拿马，包含19项共识的联合新闻公报展现两国合作的强劲起步。习近平主席和巴雷拉总统不约而同用“历史性访问”形容这次访问，就推进两国关系达成广泛共识。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;中国和葡萄牙，一份联合声明，一份共建“一带一路”合作谅解备忘录。两国元首一致同意，推动中葡友好合作不断取得新成果，谱写中葡关系发展新篇章。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;■融通·共赢</p><p>&nbsp;&nbsp;&nbsp;&nbsp;中国和巴拿马，由运河结缘。160多年前，首批华人远渡重洋抵达巴拿马，修铁路、挖运河，在这片热情的土地上挥洒汗水。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;百年运河从巴拿马城边缓缓流过，将大西洋和太平洋紧紧相连。这是中巴友好交往的见证，也是人类联通梦想的缩影。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;如今，作为世界第二大经济体、全球最大货物贸易国，中国已成为巴拿马运河第二大用户。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;访巴期间，一项活动意义深远：习近平主席同巴雷拉总统一道参观巴拿马运河新船闸。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;从美国港口返航的中国远洋海运集团“玫瑰轮”停靠在船闸。船闸控制室内，习近平主席点击控制电脑按钮，闸门缓缓张开，巨轮顺利通过，驶向浩渺太平洋。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;习近平主席同“玫瑰轮”船长通话并寄语船员：“希望你们善用巴拿马运河，不断优化物流运输，为促进国家航运事业和全球贸易繁荣作出更大贡献。”</p><p>&nbsp;&nbsp;&nbsp;&nbsp;一部人类文明史，就是从分散隔绝走向联通融合的历史。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;访问期间，习近平主席不时讲起人类互联互通的故事。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;“早在2000多年前，古老的陆上丝绸之路就将古都长安同西班牙的塔拉戈纳联系在一起。中国的丝绸和茶叶在驼铃声中穿越亚欧大陆来到西班牙。”</p><p>&nbsp;&nbsp;&nbsp;&nbsp;“几百年前，中国青花瓷漂洋过海来到葡萄牙，同当地瓷器制作技术相融合，形成了独具魅力的‘葡萄牙蓝’。葡萄牙东北部的弗雷索城很早就使用源于中国的桑蚕织造技术，享有‘丝绸之乡’的美誉。”</p><p>&nbsp;&nbsp;&nbsp;&nbsp;走进经济融合、互联互通的新时代，中国角色备受瞩目。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;“一带一路”，习近平主席此行的一条主线。两个方向，连接大洲和大洋，联通发展与合作。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;——向西行，推进亚欧大陆互联互通。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;欧洲大陆西端的西班牙、葡萄牙，古老的航海国家，丝绸之路经济带和21世纪海上丝绸之路交汇之地，是共建“一带一路”的天然合作伙伴。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;桑切斯首相一再表达对“一带一路”的支持：这是具有历史意义的重要倡议，西班牙愿积极参与其中。</p><p>&nbsp;&nbsp;&nbsp;&nbsp;德索萨总统表示：葡萄牙支持“一带一路”倡议，愿成为陆上丝绸之路和海上丝绸之路在欧洲的枢纽。");
            newspaperArticleInfo.setIntrotitle("");
            newspaperArticleInfo.setMp3_http_file("http://mp3.newsreader.example/newspaper/31/34231/33/696733/2589431.mp3");
            newspaperArticleInfo.setShare_content("亚太－欧洲－拉美。半个多月时间，飞越两大洋、跨越四大洲，行程6万公里，累计飞行70多小时，出席百余场活动。双边交往深耕细作，多边舞台纵横捭阖，中国朋友圈越做越大，中国主张更加深入人心。\u00a0\u00a0\u00a0\u00a011月27日至12月5日，国家主席习近平展开欧洲拉美之行。从梅塞塔高原上的马德里到潘帕斯草原上的布宜...");
            newspaperArticleInfo.setShare_image("http:\\/\\/pic1.newsreader.example\\/data\\/newspaper\\/31\\/34231\\/56\\/671856\\/image\\/1.jpg");
            newspaperArticleInfo.setShare_title("<br/>志合越山海——习近平主席访问西班牙、阿根廷、巴拿马、葡萄牙纪实");
            newspaperArticleInfo.setShare_url("http:\\/\\/m.newsreader.example\\/sharearticle\\/article\\/article_id\\/2271842\\/app_key\\/YOUR_APP_KEY");
            return;

        }

        // Parameters are built from member_id and article_id by ParamFactory; the reply arrives in
        // onNext, and a transport failure arrives in onError.
        ApiManager.getMemberService().getMemberArticleDetailsInfo(ParamFactory.getMemberArticleDetailsInfoParam(member_id, article_id))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<MemberDetailsInfoResponse>() {


                    @Override
                    public void onNext(MemberDetailsInfoResponse memberDetailsInfoResponse) {
                        MemberDetailsInfoResponse.ResultEntity result = memberDetailsInfoResponse.result;
                        // Only status 100 forwards article_info to updateArticleInfo. Any other
                        // code is written to the log together with status_message, and the view
                        // gets neither an update nor a failure callback.
                        if (result.status_info.getStatus_code() == 100) {
                            MemberDetailsInfoResponse.ResultEntity.MemberArticleInfo memberArticleInfo = result.article_info;
                            mRootView.updateArticleInfo(memberArticleInfo);
                        } else {
                            LogUtils.i(result.status_info.getStatus_code() + "--------------" + result.status_info.getStatus_message());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are only logged with their message; no view method is called, so
                        // the view learns nothing of the failure.
                        LogUtils.i("--------------" + throwable.getMessage());
                    }
                });
    }

    /**
     * 获取稿件评论列表
     *
     * @param article_id 文章id
     * @param page       页码
     */
    public void getNewspaperArticleCommentList(String article_id, int page) {
        // Five specific ids, including "1", get a locally built list instead of a request. The
        // page argument is ignored on this path, and clearList is not called before the list is
        // handed over.
        if ("1".equals(article_id) || "2589431".equals(article_id)
                || "2589451".equals(article_id)
                || "2589467".equals(article_id)
                || "2589484".equals(article_id)) {
            List<CommentListItem> list = new ArrayList<>();

            // The first item carries nickname, content, time and avatar but no reply list.
            CommentListItem commentListItem = new CommentListItem();

            commentListItem.setNick_name("用户10000001");
            commentListItem.setContent("需要我们全国人民相互配合，上下一条心，才能实现祖国的繁荣富强。");
            commentListItem.setOperate_time("1小时前");
            commentListItem.setUser_avatar("http://cdn.duitang.com/uploads/item/201411/01/20141101173037_8jTcj.thumb.700_0.jpeg");

            CommentListItem commentListItem2 = new CommentListItem();
            commentListItem2.setNick_name("青山客");
            commentListItem2.setOperate_time("1小时前");
            commentListItem2.setContent("坚定信念，激发活力，从严治史，强基固本，人才强国，为习主席点赞！坚定信念，激发活力，从严治史，强基固本，人才强国，为习主席点赞！坚定信念，激发活力，从严治史，强基固本，人才强国，为习主席点赞。");
            commentListItem2.setUser_avatar("http://b-ssl.duitang.com/uploads/item/201501/27/20150127135005_Nax4m.jpeg");

            // Only the second item gets a reply list, holding a single CommentReply set through
            // setReply.
            List<CommentReply> commentReplyList = new ArrayList<>();

            CommentReply commentReply = new CommentReply();
            commentReply.setNick_name("王小明");
            commentReply.setOperate_time("20分钟前");
            commentReply.setUser_avatar("http://b-ssl.duitang.com/uploads/item/201710/06/20171006123711_yw4dK.jpeg");
            commentReply.setContent("祝愿祖国一年比一年好！一起努力！");

            commentReplyList.add(commentReply);

            commentListItem2.setReply(commentReplyList);

            list.add(commentListItem);
            list.add(commentListItem2);

            // Page info reads page 1 of 1, so the view is told the list is complete right after
            // receiving it.
            PageInfo pageInfo = new PageInfo();
            pageInfo.setTotal_page_num(1);
            pageInfo.setCurrent_page_num(1);

            // updateCommentList then loadMoreEnd, the same order the network path uses when it
            // accepts a page.
            mRootView.updateCommentList(list, pageInfo);
            mRootView.loadMoreEnd();
        } else {

            // The string "1" is passed to ParamFactory as is, between the article id and the
            // requested page. Which page the reply actually holds is read back from its page_info,
            // not from the page argument.
            ApiManager.getNewspaperService().getNewspaperArticleCommentList(ParamFactory.getNewspaperArticleCommentList(article_id, "1", page))
                    .compose(new IoMainScheduler<>())
                    .subscribe(new AdoreSubscriber<CommentResponse>() {
                        @Override
                        public void onNext(CommentResponse response) {
                            // This is the only handler that checks for a detached view. A null
                            // response, result or page_info also leaves the view untouched.
                            if (mRootView != null) {
                                if (response != null && response.getResult() != null && response.getResult().getPage_info() != null) {
                                    // A reply for page 1 clears the view's list first, so a
                                    // refresh starts empty, while later pages are passed on
                                    // without clearing.
                                    if (1 == response.getResult().getPage_info().getCurrent_page_num()) {
                                        mRootView.clearList();
                                    }
                                    // A page is accepted while current does not exceed total. For
                                    // current 2 of total 3, comment_list goes to updateCommentList
                                    // and loadMoreEnd follows. For 3 of 3 the same happens, since
                                    // equality passes. For 4 of 3, only loadMoreComplete is called
                                    // and no comments are passed.
                                    if (response.getResult().getPage_info().getCurrent_page_num() <= response.getResult().getPage_info().getTotal_page_num()) {
                                        List<CommentListItem> list = response.getResult().getComment_list();
                                        PageInfo pageInfo = response.getResult().getPage_info();

                                        mRootView.updateCommentList(list, pageInfo);
                                        mRootView.loadMoreEnd();
                                    } else {
                                        mRootView.loadMoreComplete();
                                    }
                                }
                            }

                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Hands the error to AdoreSubscriber's own handling; no view method is
                            // called from here.
                            super.onError(throwable);
                        }
                    });
        }
    }

    /**
     * 稿件评论点赞、回复
     *
     * @param member_id  会员id
     * @param article_id 稿件id
     * @param type       操作类型
     * @param parent_id  回复的父id
     * @param content    评论内容
     */
    public void doUserComment(String member_id, String article_id, final String type, String parent_id, String content) {
        // The string "1" is passed to ParamFactory between member_id and article_id as given. type
        // is final so the callback can hand the same value back to the view, letting it tell which
        // operation the result belongs to.
        ApiManager.getMemberService().getMemberCommentOperate(ParamFactory.doMemberArticleUserComment(member_id, "1", article_id, type, parent_id, content))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<MemberCommentResponse>() {
                    @Override
                    public void onNext(MemberCommentResponse commentOperateInfo) {
                        MemberCommentResponse.ResultEntity result = commentOperateInfo.result;
                        if (result.status_info.getStatus_code() == 100) {
                            // Success needs both status 100 and operate_status 1. Failing either
                            // check reaches commentFailed with the same type, so the view sees one
                            // failure path for server refusals and bad operate results alike.
                            if (result.operate_status == 1) {
                                mRootView.commentSuccess(type);
                            } else {
                                mRootView.commentFailed(type);
                            }
                        } else {
                            mRootView.commentFailed(type);
                        }
                    }
                });
    }

    /**
     * 稿件点赞
     *
     * @param articleId 文章id
     * @param member_id 会员id
     */
    public void doMemberArticleSupport(String articleId, String member_id) {
        // Id "1" reports supportSuccess at once and sends no request.
        if ("1".equals(articleId)) {
            mRootView.supportSuccess();
            return;
        }

        // The string "1" is passed to ParamFactory between articleId and member_id as given, the
        // same position it takes in the comment request.
        ApiManager.getMemberService().getMemberSupportOperate(ParamFactory.getMemberSupportOperate(articleId, "1", member_id))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<MemberSupportResponse>() {

                    @Override
                    public void onNext(MemberSupportResponse memberSupportResponse) {
                        MemberSupportResponse.ResultEntity result = memberSupportResponse.result;
                        int status = result.status_info.getStatus_code();

                        // Two cases end in supportSuccess: status 100 with operate_status 1, and
                        // status 128 whatever operate_status holds. Every other combination calls
                        // nothing on the view, and there is no failure callback for support.
                        if (status == 100) {
                            if (result.operate_status == 1) {
                                mRootView.supportSuccess();
                            }
                        } else if (status == 128) {
                            mRootView.supportSuccess();
                        }
                    }
                });
    }


    /**
     * 稿件收藏、取消收藏
     *
     * @param member_id  会员id
     * @param article_id 稿件id
     * @param type       收藏操作类型
     */
    public void doMemberArticleCollection(String member_id, String article_id, final String type) {
        // Id "1" reports collectSuccess with "1" whatever type was passed, and sends no request.
        if ("1".equals(article_id)) {
            mRootView.collectSuccess("1");
            return;
        }

        // type goes into the request and, being final, is echoed to collectSuccess, so the view
        // learns which collection operation succeeded.
        ApiManager.getMemberService().getMemberCollectOperate(ParamFactory.getMemberArticleCollect(member_id, article_id, type))
                .compose(new IoMainScheduler<>())
                .subscribe(new AdoreSubscriber<MemberCollectionResponse>() {

                    @Override
                    public void onNext(MemberCollectionResponse collectionResponse) {
                        MemberCollectionResponse.Result result = collectionResponse.getResult();

                        // Under status 100, a collect status of 1 gives collectSuccess and any
                        // other value gives collectFailed. A status code other than 100 calls
                        // neither callback, so the view gets no answer in that case.
                        if (result.getStatusInfo().getStatus_code() == 100) {
                            if (result.getCollectInfo().getStatus() == 1) {
                                mRootView.collectSuccess(type);
                            } else {
                                mRootView.collectFailed();
                            }
                        }
                    }
                });
    }

}
